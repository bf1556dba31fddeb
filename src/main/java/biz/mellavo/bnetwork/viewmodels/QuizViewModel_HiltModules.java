/*
 * Registers QuizViewModel with Hilt using two modules joined by a shared string. KeyModule, in the
 * activity-retained component, contributes the class name to the key set; BindsModule, in the
 * ViewModel component, places the ViewModel in the map under the matching key.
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
    topLevelClass = QuizViewModel.class
)
public final class QuizViewModel_HiltModules {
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
      // Paired with the StringKey on binds; changing one without the other breaks the match
      // between key set and map.
      return "biz.mellavo.bnetwork.viewmodels.QuizViewModel";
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
    @StringKey("biz.mellavo.bnetwork.viewmodels.QuizViewModel")
    public abstract ViewModel binds(QuizViewModel vm);
  }

  private QuizViewModel_HiltModules() {
  }
}
