/*
 * Creates HomeViewModel objects for Dagger, taking an Application and a RepositoryUser from the
 * providers stored at construction. get() resolves both providers and passes the results to
 * newInstance(), which is the only place the constructor is called; create() is the static way to
 * build the factory from providers.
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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are resolved in argument order on every call; this class holds no HomeViewModel of
    // its own.
    return newInstance(applicationProvider.get(), repositoryUserProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new HomeViewModel_Factory(applicationProvider, repositoryUserProvider);
  }

  public static HomeViewModel newInstance(Application application,
      RepositoryUser repositoryUser) {
    return new HomeViewModel(application, repositoryUser);
  }
}
