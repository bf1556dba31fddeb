/*
 * Fills SuggestionFragment's repositoryUser field: injectMembers asks the stored provider for a
 * RepositoryUser and hands it to the static injectRepositoryUser, which assigns the field
 * directly.
 */
package biz.mellavo.bnetwork.fragments;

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
public final class SuggestionFragment_MembersInjector implements MembersInjector<SuggestionFragment> {
  private final Provider<RepositoryUser> repositoryUserProvider;

  public SuggestionFragment_MembersInjector(Provider<RepositoryUser> repositoryUserProvider) {
    this.repositoryUserProvider = repositoryUserProvider;
  }

  public static MembersInjector<SuggestionFragment> create(
      Provider<RepositoryUser> repositoryUserProvider) {
    return new SuggestionFragment_MembersInjector(repositoryUserProvider);
  }

  @Override
  public void injectMembers(SuggestionFragment instance) {
    // The provider is asked on every call, so whether fragments share one RepositoryUser depends
    // on how that binding is scoped.
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  @InjectedFieldSignature("biz.mellavo.bnetwork.fragments.SuggestionFragment.repositoryUser")
  public static void injectRepositoryUser(SuggestionFragment instance,
      RepositoryUser repositoryUser) {
    // A direct field write, so repositoryUser must not be private; the annotation above records
    // which field is set.
    instance.repositoryUser = repositoryUser;
  }
}
