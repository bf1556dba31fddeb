/*
 * Supplies StatsViewModel instances to Dagger. Providers for the Application and the
 * RepositoryStats are stored once, through the constructor or create(). Every get() resolves both
 * in that order and forwards them to newInstance, which runs the ViewModel constructor.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryStats;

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
    "rawtypes"
})
public final class StatsViewModel_Factory implements Factory<StatsViewModel> {
  private final Provider<Application> applicationProvider;

  // Resolved lazily on each get(), so whatever scope Dagger gives RepositoryStats decides whether
  // ViewModels share one repository.
  private final Provider<RepositoryStats> statsRepositoryStatsProvider;

  public StatsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryStats> statsRepositoryStatsProvider) {
    this.applicationProvider = applicationProvider;
    this.statsRepositoryStatsProvider = statsRepositoryStatsProvider;
  }

  // No caching here: two calls produce two separate StatsViewModel objects.
  @Override
  public StatsViewModel get() {
    return newInstance(applicationProvider.get(), statsRepositoryStatsProvider.get());
  }

  public static StatsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryStats> statsRepositoryStatsProvider) {
    return new StatsViewModel_Factory(applicationProvider, statsRepositoryStatsProvider);
  }

  // A static path that bypasses the providers, for callers that already have an Application and a
  // RepositoryStats.
  public static StatsViewModel newInstance(Application application,
      RepositoryStats statsRepositoryStats) {
    return new StatsViewModel(application, statsRepositoryStats);
  }
}
