/*
 * Builds DrawerViewModel instances for Dagger from two injected providers, one for the Application
 * and one for RepositoryUser. create() wraps the providers in a factory, get() resolves them, and
 * newInstance() runs the constructor, so the three methods form one path from wiring to object.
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
public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public DrawerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  @Override
  public DrawerViewModel get() {
    // Both providers are queried on every call, so whether the repository is shared depends on its
    // binding, not on this factory.
    return newInstance(applicationProvider.get(), repositoryUserProvider.get());
  }

  public static DrawerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new DrawerViewModel_Factory(applicationProvider, repositoryUserProvider);
  }

  public static DrawerViewModel newInstance(Application application,
      RepositoryUser repositoryUser) {
    return new DrawerViewModel(application, repositoryUser);
  }
}
