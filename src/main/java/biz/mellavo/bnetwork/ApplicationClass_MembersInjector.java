/*
 * Fills the repositoryUser and repositoryWallet fields of an existing ApplicationClass instance.
 * The two providers are stored at construction, directly or via create, and each injectMembers
 * call asks both of them for a value and passes it to the matching static setter; either setter
 * can also be called alone to set one field.
 */
package biz.mellavo.bnetwork;

import biz.mellavo.bnetwork.backend.repositry.RepositoryUser;
import biz.mellavo.bnetwork.backend.repositry.RepositoryWallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationClass_MembersInjector implements MembersInjector<ApplicationClass> {
  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryWallet> repositoryWalletProvider;

  public ApplicationClass_MembersInjector(Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryWallet> repositoryWalletProvider) {
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryWalletProvider = repositoryWalletProvider;
  }

  public static MembersInjector<ApplicationClass> create(
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryWallet> repositoryWalletProvider) {
    return new ApplicationClass_MembersInjector(repositoryUserProvider, repositoryWalletProvider);
  }

  @Override
  public void injectMembers(ApplicationClass instance) {
    // Providers are queried on every call, so whether repeated calls get the same repository
    // depends on the provider's scope. User is set before wallet, and a provider that throws
    // leaves the later field unset.
    injectRepositoryUser(instance, repositoryUserProvider.get());
    injectRepositoryWallet(instance, repositoryWalletProvider.get());
  }

  @InjectedFieldSignature("biz.mellavo.bnetwork.ApplicationClass.repositoryUser")
  public static void injectRepositoryUser(ApplicationClass instance,
      RepositoryUser repositoryUser) {
    // Plain field assignment, so the field cannot be private; any earlier value is overwritten and
    // null is stored as given.
    instance.repositoryUser = repositoryUser;
  }

  @InjectedFieldSignature("biz.mellavo.bnetwork.ApplicationClass.repositoryWallet")
  public static void injectRepositoryWallet(ApplicationClass instance,
      RepositoryWallet repositoryWallet) {
    instance.repositoryWallet = repositoryWallet;
  }
}
