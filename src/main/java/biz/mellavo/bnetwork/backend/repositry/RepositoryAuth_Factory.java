/*
 * Builds RepositoryAuth objects for the dependency graph: create wraps a Provider of
 * UserEndPoints, and each get call takes an endpoint object from that provider and passes it to
 * newInstance, which calls the RepositoryAuth constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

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
public final class RepositoryAuth_Factory implements Factory<RepositoryAuth> {
  private final Provider<UserEndPoints> userEndPointsProvider;

  public RepositoryAuth_Factory(Provider<UserEndPoints> userEndPointsProvider) {
    this.userEndPointsProvider = userEndPointsProvider;
  }

  // Every call constructs a new RepositoryAuth, because nothing here caches, so two get calls
  // return two distinct objects.
  @Override
  public RepositoryAuth get() {
    return newInstance(userEndPointsProvider.get());
  }

  public static RepositoryAuth_Factory create(Provider<UserEndPoints> userEndPointsProvider) {
    return new RepositoryAuth_Factory(userEndPointsProvider);
  }

  public static RepositoryAuth newInstance(UserEndPoints userEndPoints) {
    return new RepositoryAuth(userEndPoints);
  }
}
