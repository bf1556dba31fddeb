package biz.mellavo.bnetwork.backend.constants;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for Config.provideResources; singleton-scoped, so the component keeps the one Resources
 * it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Config_ProvideResourcesFactory implements Factory<Resources> {
  private final Config module;

  private final Provider<Context> contextProvider;

  public Config_ProvideResourcesFactory(Config module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static Config_ProvideResourcesFactory create(Config module,
      Provider<Context> contextProvider) {
    return new Config_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(Config instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
