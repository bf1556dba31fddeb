/*
 * Registers DrawerViewModel with Hilt in two halves that must use the same string. KeyModule adds
 * the class name to the key set in the activity-retained component, and BindsModule puts the
 * instance into the ViewModel map under that key in the ViewModel component.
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
    topLevelClass = DrawerViewModel.class
)
public final class DrawerViewModel_HiltModules {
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
      // Must equal the StringKey on binds below; a mismatch leaves this key without a matching map
      // entry.
      return "biz.mellavo.bnetwork.viewmodels.DrawerViewModel";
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
    @StringKey("biz.mellavo.bnetwork.viewmodels.DrawerViewModel")
    public abstract ViewModel binds(DrawerViewModel vm);
  }

  private DrawerViewModel_HiltModules() {
  }
}
