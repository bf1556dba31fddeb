/*
 * Dagger factory that supplies TeamEndPoints by handing the Retrofit from its provider to the
 * TeamModule instance's provideTeamsApi method. get() fetches Retrofit on each call and delegates
 * to the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.TeamEndPoints;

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
public final class TeamModule_ProvideTeamsApiFactory implements Factory<TeamEndPoints> {
  private final TeamModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TeamModule_ProvideTeamsApiFactory(TeamModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideTeamsApi(module, retrofitProvider.get());
  }

  public static TeamModule_ProvideTeamsApiFactory create(TeamModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TeamModule_ProvideTeamsApiFactory(module, retrofitProvider);
  }

  public static TeamEndPoints provideTeamsApi(TeamModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here instead of reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamsApi(retrofit));
  }
}
