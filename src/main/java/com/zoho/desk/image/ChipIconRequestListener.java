/*
 * Handles the result of a Glide image load: on success the resource is cast to a Drawable and set
 * as the chip icon of the holder's view, and on success or failure the holder's disposable is
 * disposed.
 */
package com.zoho.desk.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ChipIconRequestListener implements RequestListener {
    public final ZDImageUtilsKt$i holder;


    @Override
    public boolean onLoadFailed(@Nullable GlideException e,
        @Nullable Object model,
        @Nullable Target target,
        boolean isFirstResource)
    {
        this.holder.disposable.dispose();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource,
        Object model,
        Target target,
        DataSource dataSource,
        boolean isFirstResource)
    {
        // Assumes a Drawable request; any other resource type throws ClassCastException here.
        Drawable drawable = (Drawable)resource;
        this.holder.view.setChipIcon(drawable);
        this.holder.disposable.dispose();
        // Returning false still lets Glide hand the resource to its target.
        return false;
    }

    public ChipIconRequestListener(ZDImageUtilsKt$i owner) {
        super();
        this.holder = owner;
    }
}
