/*
 * Builds RepositorySwap objects from a Provider of SwapsEndPoints: create stores the provider, and
 * each get resolves it and passes the endpoint object to newInstance, which calls the
 * RepositorySwap constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.SwapsEndPoints;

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
public final class RepositorySwap_Factory implements Factory<RepositorySwap> {
  private final Provider<SwapsEndPoints> swapsEndPointsProvider;

  public RepositorySwap_Factory(Provider<SwapsEndPoints> swapsEndPointsProvider) {
    this.swapsEndPointsProvider = swapsEndPointsProvider;
  }

  // A new RepositorySwap is constructed on every call, since nothing here keeps the previous
  // result.
  @Override
  public RepositorySwap get() {
    return newInstance(swapsEndPointsProvider.get());
  }

  public static RepositorySwap_Factory create(Provider<SwapsEndPoints> swapsEndPointsProvider) {
    return new RepositorySwap_Factory(swapsEndPointsProvider);
  }

  public static RepositorySwap newInstance(SwapsEndPoints swapsEndPoints) {
    return new RepositorySwap(swapsEndPoints);
  }
}
