/*
 * Supplies the Retrofit instance by collecting a Config, a Gson, an OkHttpClient and a
 * NullOnEmptyConverterFactory from four providers and handing them to the RetrofitDi module's
 * provideRetrofit method. Construction only stores the module and the providers. get resolves all
 * four and delegates, and the static provideRetrofit rejects a null result.
 */
package biz.mellavo.bnetwork.backend.retrofit;

import biz.mellavo.bnetwork.backend.constants.Config;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RetrofitDi_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitDi module;

  private final Provider<Config> configProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  // Provider for the converter factory passed to the module alongside the Gson; it is resolved
  // last in get.
  private final Provider<NullOnEmptyConverterFactory> nullConverterFactoryProvider;

  public RetrofitDi_ProvideRetrofitFactory(RetrofitDi module, Provider<Config> configProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<NullOnEmptyConverterFactory> nullConverterFactoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.nullConverterFactoryProvider = nullConverterFactoryProvider;
  }

  // Providers are resolved left to right, config, gson, client, then the converter factory, in the
  // same order as the module method's parameters; nothing is cached here, so each call resolves
  // all four providers and asks the module again.
  @Override
  public Retrofit get() {
    return provideRetrofit(module, configProvider.get(), gsonProvider.get(), clientProvider.get(), nullConverterFactoryProvider.get());
  }

  public static RetrofitDi_ProvideRetrofitFactory create(RetrofitDi module,
      Provider<Config> configProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<NullOnEmptyConverterFactory> nullConverterFactoryProvider) {
    return new RetrofitDi_ProvideRetrofitFactory(module, configProvider, gsonProvider, clientProvider, nullConverterFactoryProvider);
  }

  // Static form usable with dependencies already in hand; checkNotNullFromProvides throws
  // NullPointerException if the module's provideRetrofit returns null.
  public static Retrofit provideRetrofit(RetrofitDi instance, Config config, Gson gson,
      OkHttpClient client, NullOnEmptyConverterFactory nullConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(config, gson, client, nullConverterFactory));
  }
}
