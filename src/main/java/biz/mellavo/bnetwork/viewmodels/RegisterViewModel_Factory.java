/*
 * Builds RegisterViewModel for Dagger from three providers: Application, RepositoryUser and
 * ApplicationAuth. The constructor only stores them; get() resolves each in that order and passes
 * them to newInstance(), which calls the RegisterViewModel constructor in the same order. create()
 * is the static way to build the factory.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser;
import biz.mellavo.bnetwork.backend.retrofit.utils.ApplicationAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  /**
   * Supplies the third constructor argument, passed through unchanged from this provider.
   */
  private final Provider<ApplicationAuth> authProvider;

  public RegisterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider, Provider<ApplicationAuth> authProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.authProvider = authProvider;
  }

  @Override
  public RegisterViewModel get() {
    // A value is pulled from each provider per call, and a new RegisterViewModel is built each
    // time.
    return newInstance(applicationProvider.get(), repositoryUserProvider.get(), authProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryUser> repositoryUserProvider, Provider<ApplicationAuth> authProvider) {
    return new RegisterViewModel_Factory(applicationProvider, repositoryUserProvider, authProvider);
  }

  public static RegisterViewModel newInstance(Application application,
      RepositoryUser repositoryUser, ApplicationAuth application_auth) {
    return new RegisterViewModel(application, repositoryUser, application_auth);
  }
}
