/*
 * Produces SwapsViewModel instances for Dagger. An Application provider and a RepositorySwap
 * provider are kept from construction or create(). On each get() both are resolved and handed to
 * newInstance, which calls the ViewModel constructor.
 */
package biz.mellavo.bnetwork.viewmodels;

import android.app.Application;

import biz.mellavo.bnetwork.backend.repositry.RepositorySwap;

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
public final class SwapsViewModel_Factory implements Factory<SwapsViewModel> {
  private final Provider<Application> applicationProvider;

  // Kept unresolved until get(), so the repository instance comes from whatever binding Dagger
  // holds at that moment.
  private final Provider<RepositorySwap> swapRepositoryProvider;

  public SwapsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RepositorySwap> swapRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.swapRepositoryProvider = swapRepositoryProvider;
  }

  // Every call returns a distinct SwapsViewModel; nothing is cached in the factory.
  @Override
  public SwapsViewModel get() {
    return newInstance(applicationProvider.get(), swapRepositoryProvider.get());
  }

  public static SwapsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RepositorySwap> swapRepositoryProvider) {
    return new SwapsViewModel_Factory(applicationProvider, swapRepositoryProvider);
  }

  // Builds the ViewModel straight from ready objects, bypassing the stored providers.
  public static SwapsViewModel newInstance(Application application, RepositorySwap swapRepository) {
    return new SwapsViewModel(application, swapRepository);
  }
}
