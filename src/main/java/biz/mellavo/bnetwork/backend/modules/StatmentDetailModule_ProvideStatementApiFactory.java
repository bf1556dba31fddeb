/*
 * Dagger factory that supplies StatementDetailsEndpoints by handing the Retrofit from its provider
 * to the StatmentDetailModule instance's provideStatementApi method. Each get() obtains Retrofit
 * anew and delegates to the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.StatementDetailsEndpoints;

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
public final class StatmentDetailModule_ProvideStatementApiFactory implements Factory<StatementDetailsEndpoints> {
  private final StatmentDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StatmentDetailModule_ProvideStatementApiFactory(StatmentDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatementDetailsEndpoints get() {
    // The factory stores no result, so two calls would ask the module twice; the Singleton scope
    // marked above is kept by the component's wrapper around it.
    return provideStatementApi(module, retrofitProvider.get());
  }

  public static StatmentDetailModule_ProvideStatementApiFactory create(
      StatmentDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new StatmentDetailModule_ProvideStatementApiFactory(module, retrofitProvider);
  }

  public static StatementDetailsEndpoints provideStatementApi(StatmentDetailModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // point rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementApi(retrofit));
  }
}
