/*
 * Constructs TeamViewModel instances for Dagger from an Application and a RepositoryTeam. Both
 * providers are stored at construction or through create(). Each get() resolves them and forwards
 * the results to newInstance, which calls the ViewModel constructor.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryTeam;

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
public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  private final Provider<Application> applicationProvider;

  // Resolved only inside get(), so building the factory does not create a RepositoryTeam.
  private final Provider<RepositoryTeam> repositoryTeamProvider;

  public TeamViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryTeam> repositoryTeamProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryTeamProvider = repositoryTeamProvider;
  }

  // A new TeamViewModel per call. Application is resolved first, then the repository.
  @Override
  public TeamViewModel get() {
    return newInstance(applicationProvider.get(), repositoryTeamProvider.get());
  }

  public static TeamViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryTeam> repositoryTeamProvider) {
    return new TeamViewModel_Factory(applicationProvider, repositoryTeamProvider);
  }

  // Direct construction from already-resolved dependencies, with no providers involved.
  public static TeamViewModel newInstance(Application application, RepositoryTeam repositoryTeam) {
    return new TeamViewModel(application, repositoryTeam);
  }
}
