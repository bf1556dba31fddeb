/*
 * Hilt module that supplies a singleton StatsEndPoints created from the injected Retrofit;
 * RetrofitDi is pulled in through includes.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.StatsEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class StatsModule {
    /**
     * NewsModule and WalletModule reuse this method name, but Dagger keys on return type, so the
     * bindings coexist.
     */
    @Provides
    @Singleton
    fun provideStatsApi(retrofit: Retrofit): StatsEndPoints = retrofit.create(StatsEndPoints::class.java)
}
