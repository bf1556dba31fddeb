/*
 * Builds RepositoryNews objects: the factory keeps a Provider of NewsEndPoints, and get resolves
 * it and forwards the endpoint object to newInstance, which calls the one-argument RepositoryNews
 * constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.NewsEndPoints;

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
public final class RepositoryNews_Factory implements Factory<RepositoryNews> {
  private final Provider<NewsEndPoints> newsEndPointsProvider;

  public RepositoryNews_Factory(Provider<NewsEndPoints> newsEndPointsProvider) {
    this.newsEndPointsProvider = newsEndPointsProvider;
  }

  // The provider is consulted again on each call and a new RepositoryNews is created every time,
  // since this class keeps no result.
  @Override
  public RepositoryNews get() {
    return newInstance(newsEndPointsProvider.get());
  }

  public static RepositoryNews_Factory create(Provider<NewsEndPoints> newsEndPointsProvider) {
    return new RepositoryNews_Factory(newsEndPointsProvider);
  }

  public static RepositoryNews newInstance(NewsEndPoints newsEndPoints) {
    return new RepositoryNews(newsEndPoints);
  }
}
