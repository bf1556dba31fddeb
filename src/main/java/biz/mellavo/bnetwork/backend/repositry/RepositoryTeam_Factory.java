/*
 * Builds RepositoryTeam objects: create wraps a Provider of TeamEndPoints, and get resolves it and
 * hands the endpoint object to newInstance, which calls the RepositoryTeam constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.TeamEndPoints;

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
public final class RepositoryTeam_Factory implements Factory<RepositoryTeam> {
  private final Provider<TeamEndPoints> teamEndPointsProvider;

  public RepositoryTeam_Factory(Provider<TeamEndPoints> teamEndPointsProvider) {
    this.teamEndPointsProvider = teamEndPointsProvider;
  }

  // The provider is resolved again on each call and a new RepositoryTeam is returned every time;
  // no result is stored.
  @Override
  public RepositoryTeam get() {
    return newInstance(teamEndPointsProvider.get());
  }

  public static RepositoryTeam_Factory create(Provider<TeamEndPoints> teamEndPointsProvider) {
    return new RepositoryTeam_Factory(teamEndPointsProvider);
  }

  public static RepositoryTeam newInstance(TeamEndPoints teamEndPoints) {
    return new RepositoryTeam(teamEndPoints);
  }
}
