/*
 * Makes StatsViewModel discoverable to Hilt's ViewModel machinery. KeyModule places the class-name
 * string into the KeySet-qualified set installed at activity-retained scope. BindsModule maps that
 * same string to the ViewModel in the ViewModel component. A mismatch between the two literals
 * would break the link between the listed key and the map entry.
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
    topLevelClass = StatsViewModel.class
)
public final class StatsViewModel_HiltModules {
  private StatsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Not meant to be constructed; Dagger calls the static provide() without an instance.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "biz.mellavo.bnetwork.viewmodels.StatsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.StatsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StatsViewModel vm);
  }
}
