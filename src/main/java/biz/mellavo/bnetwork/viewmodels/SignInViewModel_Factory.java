/*
 * Creates SignInViewModel for Dagger from providers for Application, RepositoryAuth and
 * ApplicationAuth. get() resolves all three in that order and hands them to newInstance(), which
 * calls the SignInViewModel constructor; create() builds the factory from the providers. Only the
 * three final provider references are held.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryAuth;
import biz.mellavo.bnetwork.backend.retrofit.utils.ApplicationAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Holds a RepositoryAuth provider, whose value becomes the second constructor argument.
   */
  private final Provider<RepositoryAuth> repositoryUserProvider;

  private final Provider<ApplicationAuth> authProvider;

  public SignInViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryAuth> repositoryUserProvider, Provider<ApplicationAuth> authProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SignInViewModel get() {
    // Every call resolves all three providers again and builds a new SignInViewModel, so no
    // instance is kept here.
    return newInstance(applicationProvider.get(), repositoryUserProvider.get(), authProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryAuth> repositoryUserProvider, Provider<ApplicationAuth> authProvider) {
    return new SignInViewModel_Factory(applicationProvider, repositoryUserProvider, authProvider);
  }

  public static SignInViewModel newInstance(Application application,
      RepositoryAuth repositoryAuth, ApplicationAuth application_auth) {
    return new SignInViewModel(application, repositoryAuth, application_auth);
  }
}
