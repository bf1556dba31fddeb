/*
 * Links TeamViewModel into Hilt's ViewModel lookup. KeyModule contributes the class-name key to
 * the KeySet-qualified string set in the activity-retained component. BindsModule maps the same
 * key to the ViewModel in the ViewModel component. The two string literals must match exactly for
 * the key and the binding to line up.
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
    topLevelClass = TeamViewModel.class
)
public final class TeamViewModel_HiltModules {
  private TeamViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Cannot be instantiated; Dagger uses only the static provide().
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "biz.mellavo.bnetwork.viewmodels.TeamViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.TeamViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TeamViewModel vm);
  }
}
