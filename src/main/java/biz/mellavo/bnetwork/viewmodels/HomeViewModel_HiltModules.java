/*
 * Hooks HomeViewModel into Hilt's ViewModel lookup. KeyModule, installed in the activity-retained
 * component, contributes the class name to the key set, while BindsModule, installed in the
 * ViewModel component, maps that same name to the ViewModel instance.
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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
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
      // This string and the StringKey on binds must stay identical, including the package, or the
      // two halves no longer line up.
      return "biz.mellavo.bnetwork.viewmodels.HomeViewModel";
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
    @StringKey("biz.mellavo.bnetwork.viewmodels.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  private HomeViewModel_HiltModules() {
  }
}
