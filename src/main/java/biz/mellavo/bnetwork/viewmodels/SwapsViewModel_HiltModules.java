/*
 * Exposes SwapsViewModel to Hilt's ViewModel lookup. KeyModule puts the class-name key into the
 * KeySet-qualified string set at activity-retained scope. BindsModule binds the ViewModel into the
 * string-keyed map of the ViewModel component under that same key, so the two literals must be
 * kept in step.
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
    topLevelClass = SwapsViewModel.class
)
public final class SwapsViewModel_HiltModules {
  private SwapsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Private so the module is never instantiated; Dagger reaches provide() statically.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "biz.mellavo.bnetwork.viewmodels.SwapsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("biz.mellavo.bnetwork.viewmodels.SwapsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SwapsViewModel vm);
  }
}
