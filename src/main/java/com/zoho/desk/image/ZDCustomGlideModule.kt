/*
 * Sets up Glide for the app. It first tries to hand the registry to an SVG registration function
 * found at runtime by reflection. If that function cannot be called, it registers an OkHttp-backed
 * loader for GlideUrl requests instead.
 */
package com.zoho.desk.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

/**
 * Custom Glide module which registers SVG support when available, otherwise an OkHttp URL loader
 */
@GlideModule
class ZDCustomGlideModule : AppGlideModule() {
    
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            val svgClass = Class.forName("com.zoho.desk.image.svg.ZDImageSVGUtilsKt")
            val method = svgClass.getDeclaredMethod("registerComponents", Registry::class.java)
            // The null receiver is used because the method is looked up as a static one.
            method.invoke(null, registry)
        }
        catch (_: Exception){
            registry.append(GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(enableTls12OnPreLollipop().build()))
        }
    }
}
