/*
 * Builds RepositoryQuiz objects from a Provider of QuizEndPoints: create stores the provider, and
 * get resolves it and hands the endpoint object to newInstance, which calls the RepositoryQuiz
 * constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.QuizEndPoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RepositoryQuiz_Factory implements Factory<RepositoryQuiz> {
  private final Provider<QuizEndPoints> quizEndPointsProvider;

  public RepositoryQuiz_Factory(Provider<QuizEndPoints> quizEndPointsProvider) {
    this.quizEndPointsProvider = quizEndPointsProvider;
  }

  // Nothing is cached, so each call resolves the provider again and returns a fresh RepositoryQuiz
  // instance.
  @Override
  public RepositoryQuiz get() {
    return newInstance(quizEndPointsProvider.get());
  }

  public static RepositoryQuiz_Factory create(Provider<QuizEndPoints> quizEndPointsProvider) {
    return new RepositoryQuiz_Factory(quizEndPointsProvider);
  }

  public static RepositoryQuiz newInstance(QuizEndPoints quizEndPoints) {
    return new RepositoryQuiz(quizEndPoints);
  }
}
