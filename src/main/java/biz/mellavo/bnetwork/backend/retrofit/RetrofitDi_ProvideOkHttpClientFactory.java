/*
 * Supplies the OkHttpClient by resolving an AuthInterceptor and a NetworkConnectionInterceptor
 * from their providers and passing both to the RetrofitDi module's provideOkHttpClient method. The
 * module and the two providers are fixed at construction. get resolves the interceptors again on
 * every call and delegates, and the static provideOkHttpClient checks the module's result for
 * null.
 */
package biz.mellavo.bnetwork.backend.retrofit;

import biz.mellavo.bnetwork.backend.retrofit.utils.AuthInterceptor;
import biz.mellavo.bnetwork.backend.retrofit.utils.NetworkConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RetrofitDi_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Module whose provideOkHttpClient method builds the client; this class only gathers its
  // arguments.
  private final RetrofitDi module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  public RetrofitDi_ProvideOkHttpClientFactory(RetrofitDi module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
  }

  // Arguments are evaluated left to right, so the auth interceptor is obtained before the network
  // connection interceptor; no client is cached here despite the Singleton scope metadata, so each
  // call asks the module again.
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, authInterceptorProvider.get(), networkConnectionInterceptorProvider.get());
  }

  public static RetrofitDi_ProvideOkHttpClientFactory create(RetrofitDi module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider) {
    return new RetrofitDi_ProvideOkHttpClientFactory(module, authInterceptorProvider, networkConnectionInterceptorProvider);
  }

  // Static so the client can be built from interceptors already in hand; a null from the module
  // causes a NullPointerException rather than being returned.
  public static OkHttpClient provideOkHttpClient(RetrofitDi instance, AuthInterceptor authInterceptor,
      NetworkConnectionInterceptor networkConnectionInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authInterceptor, networkConnectionInterceptor));
  }
}
