/*
 * Hilt module that provides StatementDetailsEndpoints, built by Retrofit from its annotations, as
 * one app-wide instance.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.StatementDetailsEndpoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class StatmentDetailModule {
    @Provides
    @Singleton
    fun provideStatementApi(retrofit: Retrofit): StatementDetailsEndpoints =
        retrofit.create(StatementDetailsEndpoints::class.java)
}
