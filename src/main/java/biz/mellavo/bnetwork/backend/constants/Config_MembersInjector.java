/*
 * Dagger members injector for Config's resources field: injectMembers reads Resources from the
 * provider, and the static injectResources writes that value into the given instance.
 */
package biz.mellavo.bnetwork.backend.constants;

import android.content.res.Resources;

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
public final class Config_MembersInjector implements MembersInjector<Config> {
  private final Provider<Resources> resourcesProvider;

  public Config_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<Config> create(Provider<Resources> resourcesProvider) {
    return new Config_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(Config instance) {
    // Config_Factory does not go through this method; it calls the static injectResources itself
    // right after constructing the Config.
    injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("biz.mellavo.bnetwork.backend.constants.Config.resources")
  public static void injectResources(Config instance, Resources resources) {
    // Direct assignment requires the resources field to be visible from this package.
    instance.resources = resources;
  }
}
