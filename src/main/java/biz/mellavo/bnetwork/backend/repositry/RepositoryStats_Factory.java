/*
 * Builds RepositoryStats objects: the factory stores a Provider of StatsEndPoints, and get
 * resolves it and forwards the endpoint object to newInstance, which invokes the RepositoryStats
 * constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.StatsEndPoints;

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
public final class RepositoryStats_Factory implements Factory<RepositoryStats> {
  private final Provider<StatsEndPoints> statsEndPointsProvider;

  public RepositoryStats_Factory(Provider<StatsEndPoints> statsEndPointsProvider) {
    this.statsEndPointsProvider = statsEndPointsProvider;
  }

  // Because the class holds no cached value, two calls yield two separate RepositoryStats objects,
  // each built from whatever the provider returns at that moment.
  @Override
  public RepositoryStats get() {
    return newInstance(statsEndPointsProvider.get());
  }

  public static RepositoryStats_Factory create(Provider<StatsEndPoints> statsEndPointsProvider) {
    return new RepositoryStats_Factory(statsEndPointsProvider);
  }

  public static RepositoryStats newInstance(StatsEndPoints statsEndPoints) {
    return new RepositoryStats(statsEndPoints);
  }
}
