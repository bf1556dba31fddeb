/*
 * Dagger factory that supplies WalletEndPoints by handing the Retrofit from its provider to the
 * WalletModule instance's provideStatsApi method. get() fetches Retrofit on each call and
 * delegates to the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.WalletEndPoints;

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
public final class WalletModule_ProvideStatsApiFactory implements Factory<WalletEndPoints> {
  private final WalletModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalletModule_ProvideStatsApiFactory(WalletModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideStatsApi(module, retrofitProvider.get());
  }

  public static WalletModule_ProvideStatsApiFactory create(WalletModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletModule_ProvideStatsApiFactory(module, retrofitProvider);
  }

  public static WalletEndPoints provideStatsApi(WalletModule instance, Retrofit retrofit) {
    // A null from the module's provideStatsApi throws NullPointerException here instead of
    // reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideStatsApi(retrofit));
  }
}
