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

/**
 * Request manager whose factory methods all return ImageRequest, so callers chain the app's typed
 * request builder without casting.
 */
public class ImageRequests extends j.e.a.m_2 {
    public ImageRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> c() {
        // The casts hold only because a(Class) below builds every request as an ImageRequest; if
        // that factory changes, every cast here fails at runtime.
        return (ImageRequest<Drawable>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable> e() {
        return (ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> f() {
        return (ImageRequest<File>) super.f();
    }

    @Override
    public void c(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options already of the app type pass through; any other options are copied into a new
        // AppRequestOptions first, so the stored options are always the app subtype.
        if (requestOptions instanceof AppRequestOptions) {
            super.c(requestOptions);
        } else {
            super.c(new AppRequestOptions().a(requestOptions));
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequests b(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequests) super.b(options);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> d(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.d(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Bitmap> b() {
        return (ImageRequest<Bitmap>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> d() {
        return (ImageRequest<File>) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> b(@Nullable Object model) {
        return (ImageRequest<File>) super.b(model);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request in this class is created here, so this is the single place where the
        // concrete builder type is chosen.
        return new ImageRequest<>(c, this, resourceClass, d);
    }

    @NonNull
    @Override
    public synchronized ImageRequests a(@NonNull com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequests) super.a(options);
    }

    @NonNull
    @Override
    public ImageRequests a(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequests) super.a(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.a(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable String string) {
        return (ImageRequest<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.a(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable File file) {
        return (ImageRequest<Drawable>) super.a(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequest<Drawable>) super.a(resourceId);
    }

    /**
     * Still deprecated here, so URL callers keep the deprecation warning.
     */
    @Deprecated
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable URL url) {
        return (ImageRequest<Drawable>) super.a(url);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.a(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> a(@Nullable Object model) {
        return (ImageRequest<Drawable>) super.a(model);
    }
}
