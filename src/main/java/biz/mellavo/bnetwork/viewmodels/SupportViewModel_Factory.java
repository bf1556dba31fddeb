/*
 * Creates SupportViewModel objects for Dagger from an Application and a RepositoryUser. The two
 * providers are captured at construction or via create(). Each get() resolves both and delegates
 * to newInstance, which invokes the ViewModel constructor.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser;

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
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<Application> applicationProvider;

  // Held as a provider so the RepositoryUser is fetched at get() time rather than when this
  // factory is wired up.
  private final Provider<RepositoryUser> repositoryUserProvider;

  public SupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  // Builds a fresh SupportViewModel per call; Application is resolved first, then the repository.
  @Override
  public SupportViewModel get() {
    return newInstance(applicationProvider.get(), repositoryUserProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new SupportViewModel_Factory(applicationProvider, repositoryUserProvider);
  }

  // Lets a caller with both dependencies already in hand construct the ViewModel without any
  // providers.
  public static SupportViewModel newInstance(Application application,
      RepositoryUser repositoryUser) {
    return new SupportViewModel(application, repositoryUser);
  }
}
