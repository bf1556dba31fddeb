/*
 * Exposes the Gson made by the RetrofitDi module's provideGsonBuilder method through the Factory
 * interface, so get forwards to the module on every call.
 */
package biz.mellavo.bnetwork.backend.retrofit;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RetrofitDi_ProvideGsonBuilderFactory implements Factory<Gson> {
  private final RetrofitDi module;

  public RetrofitDi_ProvideGsonBuilderFactory(RetrofitDi module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonBuilder(module);
  }

  public static RetrofitDi_ProvideGsonBuilderFactory create(RetrofitDi module) {
    return new RetrofitDi_ProvideGsonBuilderFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null, so get never
  // returns null; nothing in this class caches the Gson, although the Singleton scope appears in
  // the annotation metadata.
  public static Gson provideGsonBuilder(RetrofitDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }
}
