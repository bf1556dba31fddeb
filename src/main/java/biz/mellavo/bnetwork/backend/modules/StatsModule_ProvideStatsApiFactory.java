/*
 * Dagger factory that supplies StatsEndPoints by handing the Retrofit from its provider to the
 * StatsModule instance's provideStatsApi method. get() fetches Retrofit on each call and delegates
 * to the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.StatsEndPoints;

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
public final class StatsModule_ProvideStatsApiFactory implements Factory<StatsEndPoints> {
  private final StatsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StatsModule_ProvideStatsApiFactory(StatsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatsEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideStatsApi(module, retrofitProvider.get());
  }

  public static StatsModule_ProvideStatsApiFactory create(StatsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StatsModule_ProvideStatsApiFactory(module, retrofitProvider);
  }

  public static StatsEndPoints provideStatsApi(StatsModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here instead of reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideStatsApi(retrofit));
  }
}
