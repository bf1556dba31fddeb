/*
 * Turns KeyModule.provide() for SwapsViewModel into a stateless Dagger Factory<String>. A single
 * instance is kept in InstanceHolder and returned by create(). get() goes through the static
 * provide(), which null-checks the module's string.
 */
package biz.mellavo.bnetwork.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A NullPointerException results only if the module returns null, which its literal never
    // does.
    return Preconditions.checkNotNullFromProvides(SwapsViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created once, when the holder is first touched by create().
  public static final class InstanceHolder {
    private static final SwapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwapsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SwapsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
