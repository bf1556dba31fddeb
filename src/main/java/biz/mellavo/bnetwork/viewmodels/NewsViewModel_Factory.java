/*
 * Creates NewsViewModel objects for Dagger from an Application provider and a RepositoryNews
 * provider. The constructor stores them, get() resolves each and passes the values on, and
 * newInstance() calls the NewsViewModel constructor; create() is the static way the wiring builds
 * this factory.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryNews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryNews> newsProvider;

  public NewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryNews> newsProvider) {
    this.applicationProvider = applicationProvider;
    this.newsProvider = newsProvider;
  }

  @Override
  public NewsViewModel get() {
    // Both providers are consulted anew on each call, so the factory caches nothing.
    return newInstance(applicationProvider.get(), newsProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryNews> newsProvider) {
    return new NewsViewModel_Factory(applicationProvider, newsProvider);
  }

  public static NewsViewModel newInstance(Application application, RepositoryNews repositoryNews) {
    return new NewsViewModel(application, repositoryNews);
  }
}
