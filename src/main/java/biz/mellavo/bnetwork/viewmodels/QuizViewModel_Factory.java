/*
 * Makes QuizViewModel instances for Dagger from an Application provider and a RepositoryQuiz
 * provider. get() resolves both and passes them to newInstance(), the single call site of the
 * QuizViewModel constructor, and create() builds the factory from the two providers.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryQuiz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryQuiz> quizRepoProvider;

  public QuizViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryQuiz> quizRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.quizRepoProvider = quizRepoProvider;
  }

  @Override
  public QuizViewModel get() {
    // Nothing is cached: every call draws values from both providers and builds a separate
    // QuizViewModel.
    return newInstance(applicationProvider.get(), quizRepoProvider.get());
  }

  public static QuizViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryQuiz> quizRepoProvider) {
    return new QuizViewModel_Factory(applicationProvider, quizRepoProvider);
  }

  public static QuizViewModel newInstance(Application application,
      RepositoryQuiz repositoryQuiz) {
    return new QuizViewModel(application, repositoryQuiz);
  }
}
