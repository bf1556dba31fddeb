/*
 * Dagger factory that supplies SwapsEndPoints by passing the Retrofit from its provider to the
 * SwapModule instance's provideSwapApi method. get() fetches Retrofit each time and delegates to
 * the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.SwapsEndPoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwapModule_ProvideSwapApiFactory implements Factory<SwapsEndPoints> {
  private final SwapModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SwapModule_ProvideSwapApiFactory(SwapModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SwapsEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideSwapApi(module, retrofitProvider.get());
  }

  public static SwapModule_ProvideSwapApiFactory create(SwapModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SwapModule_ProvideSwapApiFactory(module, retrofitProvider);
  }

  public static SwapsEndPoints provideSwapApi(SwapModule instance, Retrofit retrofit) {
    // A null from provideSwapApi throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSwapApi(retrofit));
  }
}
