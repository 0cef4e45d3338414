/*
 * Glide request manager whose methods return ImageRequest and ImageRequests in place of the
 * library's base types, so callers such as ImageLoader can keep chaining on them. Every request is
 * built by the as factory; the other as, load and download overrides call super, which reaches
 * that factory, and cast the result. Request options handed to the manager are rewrapped as
 * AppRequestOptions.
 */
package app.ui.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

public class ImageRequests extends com.bumptech.glide.RequestManager {
    /**
     * Passes every dependency straight to RequestManager, which sets the glide and context fields
     * that as reads.
     */
    public ImageRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> asDrawable() {
        // The casts hold only because as(Class) below builds every request as an ImageRequest; if
        // that factory changes, every cast here fails at runtime.
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // An AppRequestOptions is stored as is; any other RequestOptions is copied into a new
        // AppRequestOptions by applyOptions, so the stored options always have that type.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequests applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The superclass returns this manager, so the cast keeps chained calls typed as
        // ImageRequests; setDefaultRequestOptions and addDefaultRequestListener below do the same.
        return (ImageRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        // Each load overload gets a request from asDrawable and sets the model on it, so it
        // returns an ImageRequest that decodes to a Drawable.
        return (ImageRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> downloadOnly() {
        // downloadOnly and download build File requests that fetch the source and hand back the
        // cached file rather than a decoded image.
        return (ImageRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> download(@Nullable Object model) {
        return (ImageRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The single place requests are created: the manager's glide instance and context, this
        // manager and the resource class go into a new ImageRequest.
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public synchronized ImageRequests setDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequests) super.setDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public ImageRequests addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable String string) {
        return (ImageRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable File file) {
        return (ImageRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable URL url) {
        // The superclass marks this method deprecated, so the annotation is repeated on the
        // override.
        return (ImageRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@Nullable Object model) {
        // Glide chooses the loader from the model's runtime type, so a String passed here behaves
        // like load(String).
        return (ImageRequest<Drawable>) super.load(model);
    }
}
