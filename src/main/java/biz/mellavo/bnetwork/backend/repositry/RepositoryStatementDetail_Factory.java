/*
 * Builds RepositoryStatementDetail objects: create wraps a Provider of StatementDetailsEndpoints,
 * and get resolves it and passes the endpoint object to newInstance, which calls the
 * RepositoryStatementDetail constructor.
 */
package biz.mellavo.bnetwork.backend.repositry;

import biz.mellavo.bnetwork.backend.endpoints.StatementDetailsEndpoints;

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
public final class RepositoryStatementDetail_Factory implements Factory<RepositoryStatementDetail> {
  private final Provider<StatementDetailsEndpoints> statementDetailsEndpointsProvider;

  public RepositoryStatementDetail_Factory(
      Provider<StatementDetailsEndpoints> statementDetailsEndpointsProvider) {
    this.statementDetailsEndpointsProvider = statementDetailsEndpointsProvider;
  }

  // Each call resolves the provider again and constructs a new RepositoryStatementDetail; no
  // instance is kept between calls.
  @Override
  public RepositoryStatementDetail get() {
    return newInstance(statementDetailsEndpointsProvider.get());
  }

  public static RepositoryStatementDetail_Factory create(
      Provider<StatementDetailsEndpoints> statementDetailsEndpointsProvider) {
    return new RepositoryStatementDetail_Factory(statementDetailsEndpointsProvider);
  }

  // Static and independent of any provider, so it can build a RepositoryStatementDetail directly
  // from an endpoint object already at hand.
  public static RepositoryStatementDetail newInstance(
      StatementDetailsEndpoints statementDetailsEndpoints) {
    return new RepositoryStatementDetail(statementDetailsEndpoints);
  }
}
