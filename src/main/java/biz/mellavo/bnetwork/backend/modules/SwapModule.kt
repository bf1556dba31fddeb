/*
 * Hilt module that gives the app one SwapsEndPoints instance, generated by Retrofit from the
 * interface's annotations.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.SwapsEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class SwapModule {
    /**
     * Any class injecting SwapsEndPoints receives this cached proxy instead of a fresh
     * Retrofit.create result.
     */
    @Provides
    @Singleton
    fun provideSwapApi(retrofit: Retrofit): SwapsEndPoints = retrofit.create(SwapsEndPoints::class.java)
}
