/*
 * Builds RepositoryWallet objects: the factory stores a Provider of WalletEndPoints, and get
 * resolves it and forwards the endpoint object to newInstance, which calls the RepositoryWallet
 * constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.WalletEndPoints;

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
public final class RepositoryWallet_Factory implements Factory<RepositoryWallet> {
  private final Provider<WalletEndPoints> walletEndPointsProvider;

  public RepositoryWallet_Factory(Provider<WalletEndPoints> walletEndPointsProvider) {
    this.walletEndPointsProvider = walletEndPointsProvider;
  }

  // A fresh RepositoryWallet is constructed on each call, because nothing here caches.
  @Override
  public RepositoryWallet get() {
    return newInstance(walletEndPointsProvider.get());
  }

  // Static entry point that only wraps the provider; the provider is not resolved until get is
  // called.
  public static RepositoryWallet_Factory create(Provider<WalletEndPoints> walletEndPointsProvider) {
    return new RepositoryWallet_Factory(walletEndPointsProvider);
  }

  public static RepositoryWallet newInstance(WalletEndPoints walletEndPoints) {
    return new RepositoryWallet(walletEndPoints);
  }
}
