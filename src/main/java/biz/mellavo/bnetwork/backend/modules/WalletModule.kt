/*
 * Hilt module that provides one Retrofit-generated WalletEndPoints for the app and installs
 * RetrofitDi alongside it.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.WalletEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class WalletModule {
    /**
     * The name matches StatsModule's provider, but Dagger resolves by the WalletEndPoints return
     * type, so both bindings stay distinct.
     */
    @Provides
    @Singleton
    fun provideStatsApi(retrofit: Retrofit): WalletEndPoints = retrofit.create(WalletEndPoints::class.java)
}
