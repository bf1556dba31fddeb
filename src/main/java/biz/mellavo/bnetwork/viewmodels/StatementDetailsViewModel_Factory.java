/*
 * Builds StatementDetailsViewModel instances for Dagger from an Application and a
 * RepositoryStatementDetail. The constructor or create() stores two providers without resolving
 * them. Each get() then resolves both and passes them to newInstance, which calls the ViewModel
 * constructor directly.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositoryStatementDetail;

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
    "rawtypes"
})
public final class StatementDetailsViewModel_Factory implements Factory<StatementDetailsViewModel> {
  // Kept as a provider rather than a value, so the dependency is looked up only when get() runs,
  // not when the factory is built.
  private final Provider<Application> applicationProvider;

  private final Provider<RepositoryStatementDetail> statementDetailProvider;

  public StatementDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositoryStatementDetail> statementDetailProvider) {
    this.applicationProvider = applicationProvider;
    this.statementDetailProvider = statementDetailProvider;
  }

  // Returns a new ViewModel on every call, and the factory keeps no reference to earlier ones. The
  // Application provider is asked before the repository provider.
  @Override
  public StatementDetailsViewModel get() {
    return newInstance(applicationProvider.get(), statementDetailProvider.get());
  }

  public static StatementDetailsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<RepositoryStatementDetail> statementDetailProvider) {
    return new StatementDetailsViewModel_Factory(applicationProvider, statementDetailProvider);
  }

  // Skips the providers entirely, so a caller already holding both objects can build the ViewModel
  // with them as they are.
  public static StatementDetailsViewModel newInstance(Application application,
      RepositoryStatementDetail statementDetail) {
    return new StatementDetailsViewModel(application, statementDetail);
  }
}
