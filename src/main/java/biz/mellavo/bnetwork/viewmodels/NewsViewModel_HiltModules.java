/*
 * Makes NewsViewModel available through Hilt's ViewModel map. KeyModule, installed in the
 * activity-retained component, adds the class name to the key set, and BindsModule, installed in
 * the ViewModel component, binds the ViewModel into the map under that same name.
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
    topLevelClass = NewsViewModel.class
)
public final class NewsViewModel_HiltModules {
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
      // Must match the StringKey on binds exactly so the set entry and the map entry refer to the
      // same ViewModel.
      return "biz.mellavo.bnetwork.viewmodels.NewsViewModel";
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
    @StringKey("biz.mellavo.bnetwork.viewmodels.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  private NewsViewModel_HiltModules() {
  }
}
