/*
 * Hilt module that binds one NewsEndPoints, generated by Retrofit.create, for the whole app; it
 * includes RetrofitDi.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.NewsEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class NewsModule {
    /**
     * Bindings are keyed by return type, so sharing this name with StatsModule causes no clash.
     */
    @Provides
    @Singleton
    fun provideStatsApi(retrofit: Retrofit): NewsEndPoints = retrofit.create(NewsEndPoints::class.java)
}
