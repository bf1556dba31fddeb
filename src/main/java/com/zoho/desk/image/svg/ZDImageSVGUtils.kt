/*
 * Adds SVG support to a Glide registry, chaining calls so an InputStream decodes to SVG, SVG
 * transcodes to PictureDrawable, and SVG resources get an encoder.
 */
package com.zoho.desk.image.svg

import app.svg.glide.SvgDecoder
import app.svg.glide.SvgDrawableTranscoder
import app.svg.glide.SvgPngEncoder
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import java.io.InputStream

fun registerComponents(registry: Registry) {
    registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        .prepend(SVG::class.java, SvgPngEncoder())
        .append(InputStream::class.java, SVG::class.java, SvgDecoder())
}
