/*
 * Dagger factory that builds a Config and then sets its resources field, so each get() returns a
 * new Config whose Resources come from the provider at that moment.
 */
package biz.mellavo.bnetwork.backend.constants;

import android.content.res.Resources;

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
public final class Config_Factory implements Factory<Config> {
  private final Provider<Resources> resourcesProvider;

  public Config_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Config get() {
    // The instance is made with the no-argument constructor and resources is assigned only
    // afterwards, so Config's constructor would still see resources as null.
    Config instance = newInstance();
    Config_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static Config_Factory create(Provider<Resources> resourcesProvider) {
    return new Config_Factory(resourcesProvider);
  }

  public static Config newInstance() {
    return new Config();
  }
}
