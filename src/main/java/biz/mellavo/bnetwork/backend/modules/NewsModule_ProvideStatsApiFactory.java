/*
 * Dagger factory that supplies NewsEndPoints by handing the Retrofit from its provider to the
 * NewsModule instance's provideStatsApi method. get() fetches Retrofit on each call and delegates
 * to the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.NewsEndPoints;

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
public final class NewsModule_ProvideStatsApiFactory implements Factory<NewsEndPoints> {
  private final NewsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvideStatsApiFactory(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideStatsApi(module, retrofitProvider.get());
  }

  public static NewsModule_ProvideStatsApiFactory create(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvideStatsApiFactory(module, retrofitProvider);
  }

  // A null from the module throws NullPointerException here instead of reaching an injected field.
  public static NewsEndPoints provideStatsApi(NewsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatsApi(retrofit));
  }
}
