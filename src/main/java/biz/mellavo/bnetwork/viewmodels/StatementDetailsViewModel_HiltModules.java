/*
 * Ties StatementDetailsViewModel into Hilt's ViewModel lookup. KeyModule contributes the
 * class-name key to the KeySet-qualified string set in the activity-retained component.
 * BindsModule binds the ViewModel into the string-keyed ViewModel map of the ViewModel component
 * under the same key, so both literals have to change together if the class is renamed or moved.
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
    topLevelClass = StatementDetailsViewModel.class
)
public final class StatementDetailsViewModel_HiltModules {
  private StatementDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The private constructor keeps the module from being instantiated; Dagger uses only its
     * static provide().
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StatementDetailsViewModel vm);
  }
}
