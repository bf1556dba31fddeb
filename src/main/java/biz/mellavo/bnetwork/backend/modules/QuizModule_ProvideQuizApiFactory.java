/*
 * Dagger factory that supplies QuizEndPoints by giving the Retrofit from its provider to the
 * QuizModule instance's provideQuizApi method. get() fetches Retrofit each time and delegates to
 * the static helper, which rejects a null result.
 */
package biz.mellavo.bnetwork.backend.modules;

import biz.mellavo.bnetwork.backend.endpoints.QuizEndPoints;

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
public final class QuizModule_ProvideQuizApiFactory implements Factory<QuizEndPoints> {
  private final QuizModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QuizModule_ProvideQuizApiFactory(QuizModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QuizEndPoints get() {
    // Nothing is cached here; the Singleton scope recorded above is applied by whatever wraps this
    // factory in the component.
    return provideQuizApi(module, retrofitProvider.get());
  }

  public static QuizModule_ProvideQuizApiFactory create(QuizModule module,
      Provider<Retrofit> retrofitProvider) {
    return new QuizModule_ProvideQuizApiFactory(module, retrofitProvider);
  }

  public static QuizEndPoints provideQuizApi(QuizModule instance, Retrofit retrofit) {
    // A null from provideQuizApi throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideQuizApi(retrofit));
  }
}
