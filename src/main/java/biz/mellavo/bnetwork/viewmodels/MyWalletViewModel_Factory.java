/*
 * Produces MyWalletViewModel for Dagger from three providers: Application, RepositoryWallet and
 * RepositoryUser. Construction only stores them; get() resolves all three in that order and
 * forwards them to newInstance(), which calls the constructor with the wallet repository before
 * the user repository. create() builds the factory for the wiring code.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser;
import biz.mellavo.bnetwork.backend.repositry.RepositoryWallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyWalletViewModel_Factory implements Factory<MyWalletViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the second constructor argument, between the Application and the user repository.
   */
  private final Provider<RepositoryWallet> walletProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public MyWalletViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryWallet> walletProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.applicationProvider = applicationProvider;
    this.walletProvider = walletProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  @Override
  public MyWalletViewModel get() {
    // Each call draws a value from every provider and builds a new MyWalletViewModel, so the
    // factory keeps no object between calls.
    return newInstance(applicationProvider.get(), walletProvider.get(), repositoryUserProvider.get());
  }

  public static MyWalletViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositoryWallet> walletProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new MyWalletViewModel_Factory(applicationProvider, walletProvider, repositoryUserProvider);
  }

  public static MyWalletViewModel newInstance(Application application, RepositoryWallet wallet,
      RepositoryUser repositoryUser) {
    return new MyWalletViewModel(application, wallet, repositoryUser);
  }
}
