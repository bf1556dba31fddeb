/*
 * Presents the TeamViewModel key from KeyModule.provide() as a stateless Dagger Factory<String>.
 * create() returns the one instance stored in InstanceHolder. get() delegates to the static
 * provide(), which null-checks what the module returns.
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
public final class TeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws a NullPointerException on a null module result; the literal passes through unchanged.
    return Preconditions.checkNotNullFromProvides(TeamViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating INSTANCE until create() first calls getInstance(), and creates it
  // only once.
  public static final class InstanceHolder {
    private static final TeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TeamViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
