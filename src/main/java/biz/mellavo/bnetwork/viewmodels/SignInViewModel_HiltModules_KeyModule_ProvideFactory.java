/*
 * Supplies Dagger with the String key from SignInViewModel_HiltModules.KeyModule.provide(), bound
 * under the HiltViewModelMap.KeySet qualifier. The instance get() delegates to the static
 * provide(), so both the Factory path and direct static calls pass through the same null check.
 */
package biz.mellavo.bnetwork.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Stateless factory for the key string, so a single shared instance is enough.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Nothing is held between calls; each get() calls the module method again.
    return provide();
  }

  public static SignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws if the provides method returns null, since a null key is not allowed.
    return Preconditions.checkNotNullFromProvides(SignInViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on first access and under its class-initialization
     * lock, so this single INSTANCE needs no further synchronization.
     */
    private static final SignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInViewModel_HiltModules_KeyModule_ProvideFactory();

    public static SignInViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
