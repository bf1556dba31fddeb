package biz.mellavo.bnetwork.backend.retrofit.utils

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token ("sid") as a bearer token with every request; requests made
 * before sign-in go without it.
 */
class AuthInterceptor @Inject constructor(private val auth: ApplicationAuth) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        val sid = auth.sid
        if (sid.isNotEmpty()) {
            builder.header("Authorization", "Bearer $sid")
        }
        return chain.proceed(builder.build())
    }
}
