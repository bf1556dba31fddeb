/*
 * Hilt module that exposes a single AuthenticationEndPoints instance, generated from the injected
 * Retrofit, to every injection site in SingletonComponent.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.AuthenticationEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class PriceModule {
    /**
     * Injection sites request AuthenticationEndPoints by type; the method name plays no part in
     * resolution.
     */
    @Provides
    @Singleton
    fun provideTokenPriceApi(retrofit: Retrofit): AuthenticationEndPoints = retrofit.create(AuthenticationEndPoints::class.java)
}
