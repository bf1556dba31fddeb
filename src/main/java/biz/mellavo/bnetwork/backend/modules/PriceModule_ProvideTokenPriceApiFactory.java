/*
 * Dagger factory that supplies AuthenticationEndPoints by passing the Retrofit from its provider
 * to the PriceModule instance's provideTokenPriceApi method. Each get() asks the provider for
 * Retrofit again and delegates to the static helper, which refuses a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.AuthenticationEndPoints;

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
public final class PriceModule_ProvideTokenPriceApiFactory implements Factory<AuthenticationEndPoints> {
  private final PriceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PriceModule_ProvideTokenPriceApiFactory(PriceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationEndPoints get() {
    // This class keeps no instance of its own; the Singleton scope marked above is enforced by the
    // component wrapping the factory.
    return provideTokenPriceApi(module, retrofitProvider.get());
  }

  public static PriceModule_ProvideTokenPriceApiFactory create(PriceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PriceModule_ProvideTokenPriceApiFactory(module, retrofitProvider);
  }

  public static AuthenticationEndPoints provideTokenPriceApi(PriceModule instance,
      Retrofit retrofit) {
    // If provideTokenPriceApi returns null, checkNotNullFromProvides throws NullPointerException
    // rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenPriceApi(retrofit));
  }
}
