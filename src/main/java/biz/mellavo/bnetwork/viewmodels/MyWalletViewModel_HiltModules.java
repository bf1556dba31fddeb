/*
 * Registers MyWalletViewModel with Hilt's ViewModel machinery in two modules tied by one string.
 * KeyModule, in the activity-retained component, adds the fully qualified class name to the key
 * set; BindsModule, in the ViewModel component, binds the ViewModel into the map under the same
 * key.
 */
package biz.mellavo.bnetwork.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = MyWalletViewModel.class
)
public final class MyWalletViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept in step with the StringKey below; the two are separate literals, so renaming the
      // class means changing both.
      return "biz.mellavo.bnetwork.viewmodels.MyWalletViewModel";
    }
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.MyWalletViewModel")
    public abstract ViewModel binds(MyWalletViewModel vm);
  }

  private MyWalletViewModel_HiltModules() {
  }
}
