/*
 * Specialises Glide's RequestManager so that the builders it returns are GlideRequest instances
 * and its stored options are GlideRequestOptions. Builders are created only in as(); the
 * superclass's asX, download and load paths build through it, which is why their results can be
 * cast to GlideRequest. Each typed load override forwards to a numbered load_N helper that calls
 * the matching superclass overload, and the option setters return this manager cast back to
 * ImageRequestManager.
 */
package com.zoho.desk.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {

    @NonNull
    @Override
    public RequestManager addDefaultRequestListener(RequestListener listener) {
        // The superclass returns this same manager, so the cast holds; the listener then applies
        // to every request this manager starts.
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    // Every request built by this manager is a GlideRequest.
    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // resourceClass fixes the resource type, e.g. Bitmap.class for asBitmap(); passing this
        // links the request to this manager.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        // The superclass builds through the as() override above, so the returned builder is a
        // GlideRequest.
        return (GlideRequest) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asFile() {
        return (GlideRequest) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asGif() {
        return (GlideRequest) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder download(@Nullable Object model) {
        // Requests from download and downloadOnly produce a File, not a Drawable.
        return (GlideRequest) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_10(@Nullable Object model) {
        // Each load_N helper calls the superclass load overload chosen by its parameter's static
        // type; here that type is Object, so even a String passed to load_10 goes to
        // super.load(Object).
        return (GlideRequest) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadModel(@Nullable Object bitmap) {
        // The Object parameter routes this to super.load(Object), the same overload load_10 uses.
        return (GlideRequest) super.load(bitmap);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike setDefaultRequestOptions, this layers the options over the current defaults; it
        // is synchronized as in the superclass.
        return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
    }
    // Plain options are wrapped so the stored options are always GlideRequestOptions.
    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // For example, a plain RequestOptions holding a placeholder becomes a fresh
        // GlideRequestOptions carrying that placeholder, while a GlideRequestOptions instance is
        // stored unchanged.
        RequestOptions tempRequestOptions = requestOptions instanceof GlideRequestOptions ? requestOptions : new GlideRequestOptions().apply(requestOptions);
        super.setRequestOptions(tempRequestOptions);
    }
    @Deprecated
    @CheckResult
    public RequestBuilder load_8(@Nullable URL url) {
        // Deprecated to match the overridden load(URL) below.
        return (GlideRequest) super.load(url);
    }
    @CheckResult
    @NonNull
    public RequestBuilder load_4(@Nullable String api) {
        return (GlideRequest) super.load(api);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_6(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_7(@Nullable @DrawableRes @RawRes Integer resourceId) {
        // The Integer is an Android drawable or raw resource id, as its annotations state.
        return (GlideRequest) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_9(@Nullable byte[] model) {
        return (GlideRequest) super.load(model);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_2(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_3(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public RequestBuilder load_5(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Every typed override forwards to its load_N helper; the cast narrows the result to
        // GlideRequest<Drawable>, the type the superclass load yields because it starts from
        // asDrawable().
        return (GlideRequest<Drawable>) load_2(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) load_3(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) load_5(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) load_6(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) load_7(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Models of any other type take this overload and reach super.load(Object) through
        // load_10.
        return (GlideRequest<Drawable>) load_10(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String api) {
        return (GlideRequest<Drawable>) load_4(api);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) load_8(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        // A byte array is loaded as encoded image data.
        return (GlideRequest<Drawable>) load_9(model);
    }
}
