/*
 * Hilt module, installed in the singleton component, that supplies the application context's
 * Resources as one shared instance. Because the class also has an injectable constructor, Hilt can
 * inject it, and it then receives those same Resources in its field.
 */
package biz.mellavo.bnetwork.backend.constants

import android.content.Context
import android.content.res.Resources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class Config @Inject constructor() {
    @Inject
    lateinit var resources: Resources

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources {
        return context.resources
    }
}
