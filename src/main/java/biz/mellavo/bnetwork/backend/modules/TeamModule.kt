/*
 * Hilt module that builds TeamEndPoints through Retrofit once and shares it across
 * SingletonComponent, with RetrofitDi included.
 */
package biz.mellavo.bnetwork.backend.modules

import biz.mellavo.bnetwork.backend.endpoints.TeamEndPoints
import biz.mellavo.bnetwork.backend.retrofit.RetrofitDi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [RetrofitDi::class])
@InstallIn(SingletonComponent::class)
class TeamModule {
    /**
     * Every call on the result uses the base URL and converters of the injected Retrofit.
     */
    @Provides
    @Singleton
    fun provideTeamsApi(retrofit: Retrofit): TeamEndPoints = retrofit.create(TeamEndPoints::class.java)
}
