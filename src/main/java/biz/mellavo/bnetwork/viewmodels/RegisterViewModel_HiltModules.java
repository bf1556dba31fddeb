/*
 * Connects RegisterViewModel to Hilt's ViewModel map in two steps. KeyModule, installed in the
 * activity-retained component, adds the fully qualified class name to the key set, and
 * BindsModule, installed in the ViewModel component, binds the ViewModel into the map under that
 * name.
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
    topLevelClass = RegisterViewModel.class
)
public final class RegisterViewModel_HiltModules {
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
      // Has to equal the StringKey on binds character for character, since the two are matched by
      // value.
      return "biz.mellavo.bnetwork.viewmodels.RegisterViewModel";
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
    @StringKey("biz.mellavo.bnetwork.viewmodels.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  private RegisterViewModel_HiltModules() {
  }
}
