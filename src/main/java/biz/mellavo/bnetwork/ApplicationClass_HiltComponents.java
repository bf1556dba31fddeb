/*
 * Declares the injection component tree for the application: one singleton root component and
 * nested subcomponents for activity-retained, view-model, activity, fragment, view,
 * view-with-fragment and service lifetimes. Each builder module names one subcomponent as a child
 * of whichever component lists that module. The chain therefore runs from singleton to
 * activity-retained and service, from activity-retained to activity and view model, from activity
 * to fragment and view, and from fragment to view-with-fragment. The @Binds methods expose each
 * concrete Builder under the library's generic builder type. The entry-point interfaces each
 * component implements let the library's component managers reach those builders at runtime. A
 * child can only be built from a live parent, so components come into being in that order and each
 * sees every binding of its ancestors.
 */
package biz.mellavo.bnetwork;

import biz.mellavo.bnetwork.Activities.AuthenticationActivity_GeneratedInjector;
import biz.mellavo.bnetwork.Activities.MainActivity_GeneratedInjector;
import biz.mellavo.bnetwork.Activities.QuizActivity_GeneratedInjector;
import biz.mellavo.bnetwork.Activities.SplashActivity_GeneratedInjector;
import biz.mellavo.bnetwork.Activities.UpdateAppActivity_GeneratedInjector;
import biz.mellavo.bnetwork.Activities.VerifyPhoneActivity_GeneratedInjector;
import biz.mellavo.bnetwork.backend.constants.Config;
import biz.mellavo.bnetwork.backend.modules.NewsModule;
import biz.mellavo.bnetwork.backend.modules.PriceModule;
import biz.mellavo.bnetwork.backend.modules.QuizModule;
import biz.mellavo.bnetwork.backend.modules.StatmentDetailModule;
import biz.mellavo.bnetwork.backend.modules.StatsModule;
import biz.mellavo.bnetwork.backend.modules.SwapModule;
import biz.mellavo.bnetwork.backend.modules.TeamModule;
import biz.mellavo.bnetwork.backend.modules.UserModule;
import biz.mellavo.bnetwork.backend.modules.WalletModule;
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi;
import biz.mellavo.bnetwork.fragments.AboutFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.AccountActivationFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.ConnectUsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.DepositBFICFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.DepositBLVFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.DrawerFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.FaqFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.HomeFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.LevelsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.NetworkStatsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.NetworkStatsProFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.NewsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.NotificationFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.PdfFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.PhonePinFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.PincodeFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.PrivateKeyValidationFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.PromotionFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.QuizFinishedFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.QuizIntroFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.QuizQuestionFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.ResetPasswordFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.RevealPrivateKeyFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.RewardsByDateFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SendWithdrawAmountRequest_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SigninFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SignupFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StakeAmountFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StakingDetailFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StatementDepositFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StatementDetails_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StatementTabsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StatementWithdrawalFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.StatisticsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SuggestionFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapBottomTabFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapConfirmationFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapDepositFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapRequestFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.SwapWithdrawFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.TeamFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.TeamLevelFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.TopEarnerFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.TopStakerFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.UpdatePasswordFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.VerifyAccountByEmailFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.VerifyMobileNumberFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.VerifyOTPWithdrawRewards_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.VerifyPinCodesFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.WithdrawCryptoFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.WithdrawDetailFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.YourStatsFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.YourStatsProFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.YourWalletFragment_GeneratedInjector;
import biz.mellavo.bnetwork.fragments.showPrivateKeyFragment_GeneratedInjector;
import biz.mellavo.bnetwork.viewmodels.DrawerViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.HomeViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.NewsViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.QuizViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.SignInViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.StatsViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.SupportViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel_HiltModules;
import biz.mellavo.bnetwork.viewmodels.TeamViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a holder for the nested component and module types; it keeps no state and its constructor
 * is private, so it cannot be instantiated from outside.
 */
public final class ApplicationClass_HiltComponents {
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * A request for the generic ViewModelComponentBuilder is answered with this subcomponent's own
     * Builder; the view-model factory entry points ask for the generic type, not the concrete one.
     */
    @Binds
    ViewModelComponentBuilder bind(ApplicationClass_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Listed in SingletonC, which makes the activity-retained component a direct child of the root
   * and gives it every singleton binding.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets ActivityRetainedComponentManager obtain a builder through the root's entry point
     * without knowing the concrete ActivityRetainedC type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ApplicationClass_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Also listed in SingletonC, so service components hang directly off the root and skip the
   * activity levels entirely.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ApplicationClass_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC rather than the root, so an activity component can only be built
   * from an existing activity-retained instance and shares that instance's bindings.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ApplicationClass_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Listed in ActivityC, so plain view components are built per activity and can see activity
   * bindings but none from a fragment.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ApplicationClass_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Listed in ActivityC, making each fragment component a child of its hosting activity's
   * component.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(ApplicationClass_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Listed in FragmentC, so this kind of view component is built from a fragment component and
   * inherits fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ApplicationClass_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ApplicationClass_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DrawerViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MyWalletViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          QuizViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          StatementDetailsViewModel_HiltModules.KeyModule.class,
          StatsViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          SwapsViewModel_HiltModules.KeyModule.class,
          TeamViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Declares no seed methods beyond those of ActivityRetainedComponentBuilder; the root hands it
    // out through the binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached by ServiceComponentManager through the entry point that SingletonC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lists the fragment and view builder modules, so both child kinds start from an activity
   * component. The two wrapper modules supply activity-level objects and the default view-model
   * factories. Each *_GeneratedInjector interface adds the inject method for one activity type,
   * and an activity type not listed there has no inject method on this component. The remaining
   * interfaces are the entry points through which fragment and view managers get their builders
   * and through which activities get view-model factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, AuthenticationActivity_GeneratedInjector, MainActivity_GeneratedInjector, QuizActivity_GeneratedInjector, SplashActivity_GeneratedInjector, UpdateAppActivity_GeneratedInjector, VerifyPhoneActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    // Obtained by ActivityComponentManager from the parent ActivityRetainedC, using the
    // ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent, AboutFragment_GeneratedInjector, AccountActivationFragment_GeneratedInjector, ConnectUsFragment_GeneratedInjector, DepositBFICFragment_GeneratedInjector, DepositBLVFragment_GeneratedInjector, DrawerFragment_GeneratedInjector, FaqFragment_GeneratedInjector, HomeFragment_GeneratedInjector, LevelsFragment_GeneratedInjector, NetworkStatsFragment_GeneratedInjector, NetworkStatsProFragment_GeneratedInjector, NewsFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, PdfFragment_GeneratedInjector, PhonePinFragment_GeneratedInjector, PincodeFragment_GeneratedInjector, PrivateKeyValidationFragment_GeneratedInjector, PromotionFragment_GeneratedInjector, QuizFinishedFragment_GeneratedInjector, QuizIntroFragment_GeneratedInjector, QuizQuestionFragment_GeneratedInjector, ResetPasswordFragment_GeneratedInjector, RevealPrivateKeyFragment_GeneratedInjector, RewardsByDateFragment_GeneratedInjector, SendWithdrawAmountRequest_GeneratedInjector, SigninFragment_GeneratedInjector, SignupFragment_GeneratedInjector, StakeAmountFragment_GeneratedInjector, StakingDetailFragment_GeneratedInjector, StatementDepositFragment_GeneratedInjector, StatementDetails_GeneratedInjector, StatementTabsFragment_GeneratedInjector, StatementWithdrawalFragment_GeneratedInjector, StatisticsFragment_GeneratedInjector, SuggestionFragment_GeneratedInjector, SwapBottomTabFragment_GeneratedInjector, SwapConfirmationFragment_GeneratedInjector, SwapDepositFragment_GeneratedInjector, SwapFragment_GeneratedInjector, SwapRequestFragment_GeneratedInjector, SwapWithdrawFragment_GeneratedInjector, TeamFragment_GeneratedInjector, TeamLevelFragment_GeneratedInjector, TopEarnerFragment_GeneratedInjector, TopStakerFragment_GeneratedInjector, UpdatePasswordFragment_GeneratedInjector, VerifyAccountByEmailFragment_GeneratedInjector, VerifyMobileNumberFragment_GeneratedInjector, VerifyOTPWithdrawRewards_GeneratedInjector, VerifyPinCodesFragment_GeneratedInjector, WithdrawCryptoFragment_GeneratedInjector, WithdrawDetailFragment_GeneratedInjector, YourStatsFragment_GeneratedInjector, YourStatsProFragment_GeneratedInjector, YourWalletFragment_GeneratedInjector, showPrivateKeyFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Obtained through the FragmentComponentBuilderEntryPoint that ActivityC implements, so a
    // fragment's component always has an activity component as parent.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentManager and the ViewComponentBuilderEntryPoint that ActivityC
     * implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC rather than
     * through the activity.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          DrawerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MyWalletViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          QuizViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          StatementDetailsViewModel_HiltModules.BindsModule.class,
          StatsViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          SwapsViewModel_HiltModules.BindsModule.class,
          TeamViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Reached as ViewModelComponentBuilder through the binding in ViewModelCBuilderModule, from
    // the activity-retained parent.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          Config.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NewsModule.class,
          PriceModule.class,
          QuizModule.class,
          RetrofitDi.class,
          StatmentDetailModule.class,
          StatsModule.class,
          SwapModule.class,
          TeamModule.class,
          UserModule.class,
          WalletModule.class
      }
  )
  public abstract static class SingletonC implements ApplicationClass_GeneratedInjector, SingletonComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  /**
   * Private so the class serves only as a namespace for its nested types.
   */
  private ApplicationClass_HiltComponents() {
  }
}
