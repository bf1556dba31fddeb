/*
 * Builds RepositoryUser objects from two dependencies: the factory holds one Provider for
 * AuthenticationEndPoints and one for UserEndPoints, and get resolves both and passes them to
 * newInstance, which calls the two-argument RepositoryUser constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.AuthenticationEndPoints;
import biz.mellavo.bnetwork.backend.endpoints.UserEndPoints;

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
public final class RepositoryUser_Factory implements Factory<RepositoryUser> {
  private final Provider<AuthenticationEndPoints> authenticationEndPointsProvider;

  private final Provider<UserEndPoints> userEndPointsProvider;

  // Both providers are only stored here; neither is resolved until get runs.
  public RepositoryUser_Factory(Provider<AuthenticationEndPoints> authenticationEndPointsProvider,
      Provider<UserEndPoints> userEndPointsProvider) {
    this.authenticationEndPointsProvider = authenticationEndPointsProvider;
    this.userEndPointsProvider = userEndPointsProvider;
  }

  // Java evaluates arguments left to right, so the authentication endpoints are obtained before
  // the user endpoints; this order must match the RepositoryUser constructor, which takes the
  // authentication endpoints first. Each call builds a new RepositoryUser.
  @Override
  public RepositoryUser get() {
    return newInstance(authenticationEndPointsProvider.get(), userEndPointsProvider.get());
  }

  public static RepositoryUser_Factory create(
      Provider<AuthenticationEndPoints> authenticationEndPointsProvider,
      Provider<UserEndPoints> userEndPointsProvider) {
    return new RepositoryUser_Factory(authenticationEndPointsProvider, userEndPointsProvider);
  }

  public static RepositoryUser newInstance(AuthenticationEndPoints authenticationEndPoints,
      UserEndPoints userEndPoints) {
    return new RepositoryUser(authenticationEndPoints, userEndPoints);
  }
}
