/*
 * Hilt module in the singleton component that builds one shared Gson, OkHttpClient and Retrofit.
 * Interceptors feed into the client, and the client and converters feed into Retrofit. Each
 * response is matched against the scalars, null-on-empty and Gson converter factories in that
 * order.
 */
package biz.mellavo.bnetwork.backend.retrofit

import biz.mellavo.bnetwork.backend.constants.Config
import biz.mellavo.bnetwork.backend.retrofit.utils.AuthInterceptor
import biz.mellavo.bnetwork.backend.retrofit.utils.NetworkConnectionInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class RetrofitDi {

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings.
     */
    @Provides
    @Singleton
    fun provideGsonBuilder(): Gson =
        GsonBuilder().setLenient().create()


    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        // Application interceptors run in the order they are added: auth first, then logging, then
        // the network connection check.
        builder.addInterceptor(authInterceptor)
        val logging = HttpLoggingInterceptor()
        // Level NONE keeps the logging interceptor in the chain, but it logs nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)
        builder.addInterceptor(networkConnectionInterceptor)
        return builder.build()
    }

    /**
     * The base URL comes from a system property with a fixed fallback. NullOnEmptyConverterFactory
     * must be registered before Gson, because it hands off to the converter after itself. Scalars
     * comes first so that String and primitive return types never reach it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        config: Config,
        gson: Gson,
        client: OkHttpClient,
        nullConverterFactory: NullOnEmptyConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("bnetwork.api.url", "https://api.example"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(nullConverterFactory)
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            ).client(client)
            .build()


}
