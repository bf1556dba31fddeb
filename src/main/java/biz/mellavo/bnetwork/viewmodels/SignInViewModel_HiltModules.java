/*
 * Registers SignInViewModel with Hilt's ViewModel lookup through two Dagger modules that share one
 * string key. KeyModule adds the key to a set of strings qualified by HiltViewModelMap.KeySet at
 * activity-retained scope. BindsModule puts the ViewModel into a map of ViewModels under that same
 * key inside the ViewModel component. The two string literals must stay identical, because one
 * names the class in the set and the other is its key in the map.
 */
package biz.mellavo.bnetwork.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SignInViewModel.class
)
public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "biz.mellavo.bnetwork.viewmodels.SignInViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding with no method body, so Dagger supplies whatever SignInViewModel instance it
     * builds, typed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.SignInViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignInViewModel vm);
  }
}
