/*
 * Dagger members injector that sets SplashActivity's repositoryUser field: injectMembers takes a
 * value from the provider and passes it to the static setter, which writes the field on the given
 * instance.
 */
package biz.mellavo.bnetwork.Activities;

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RepositoryUser> repositoryUserProvider;

  public SplashActivity_MembersInjector(Provider<RepositoryUser> repositoryUserProvider) {
    this.repositoryUserProvider = repositoryUserProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<RepositoryUser> repositoryUserProvider) {
    return new SplashActivity_MembersInjector(repositoryUserProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() is called on each injection, so whether activities share one RepositoryUser depends on
    // the provider's scope, not on this class.
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  @InjectedFieldSignature("biz.mellavo.bnetwork.Activities.SplashActivity.repositoryUser")
  public static void injectRepositoryUser(SplashActivity instance, RepositoryUser repositoryUser) {
    // Direct assignment means the field must be visible from this package, so it cannot be
    // private.
    instance.repositoryUser = repositoryUser;
  }
}
