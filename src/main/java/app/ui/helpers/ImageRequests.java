package app.ui.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import f.b.h0;
import f.b.i0;
import f.b.j_2;
import f.b.l0;
import f.b.q_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose factory methods all return ImageRequest, so callers chain the app's typed
 * request builder without casting.
 */
public class ImageRequests extends j.e.a.m_2 {
    public ImageRequests(@h0 com.bumptech.glide.Glide glide, @h0 com.bumptech.glide.manager.Lifecycle lifecycle, @h0 com.bumptech.glide.manager.RequestManagerTreeNode requestManagerTreeNode, @h0 Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> c() {
        // The casts hold only because a(Class) below builds every request as an ImageRequest; if
        // that factory changes, every cast here fails at runtime.
        return (ImageRequest<Drawable>) super.c();
    }

    @h0
    @j_2
    @Override
    public ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable> e() {
        return (ImageRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.e();
    }

    @h0
    @j_2
    @Override
    public ImageRequest<File> f() {
        return (ImageRequest<File>) super.f();
    }

    @Override
    public void c(@h0 com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options already of the app type pass through; any other options are copied into a new
        // AppRequestOptions first, so the stored options are always the app subtype.
        if (requestOptions instanceof AppRequestOptions) {
            super.c(requestOptions);
        } else {
            super.c(new AppRequestOptions().a(requestOptions));
        }
    }

    @h0
    @Override
    public synchronized ImageRequests b(@h0 com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequests) super.b(options);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> d(@i0 Drawable drawable) {
        return (ImageRequest<Drawable>) super.d(drawable);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Bitmap> b() {
        return (ImageRequest<Bitmap>) super.b();
    }

    @h0
    @j_2
    @Override
    public ImageRequest<File> d() {
        return (ImageRequest<File>) super.d();
    }

    @h0
    @j_2
    @Override
    public ImageRequest<File> b(@i0 Object model) {
        return (ImageRequest<File>) super.b(model);
    }

    @h0
    @j_2
    @Override
    public <ResourceType> ImageRequest<ResourceType> a(@h0 Class<ResourceType> resourceClass) {
        // Every typed request in this class is created here, so this is the single place where the
        // concrete builder type is chosen.
        return new ImageRequest<>(c, this, resourceClass, d);
    }

    @h0
    @Override
    public synchronized ImageRequests a(@h0 com.bumptech.glide.request.RequestOptions options) {
        return (ImageRequests) super.a(options);
    }

    @h0
    @Override
    public ImageRequests a(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        return (ImageRequests) super.a(requestListener);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.a(bitmap);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 String string) {
        return (ImageRequest<Drawable>) super.a(string);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 Uri uri) {
        return (ImageRequest<Drawable>) super.a(uri);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 File file) {
        return (ImageRequest<Drawable>) super.a(file);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 @l0 @q_2 Integer resourceId) {
        return (ImageRequest<Drawable>) super.a(resourceId);
    }

    /**
     * Still deprecated here, so URL callers keep the deprecation warning.
     */
    @Deprecated
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 URL url) {
        return (ImageRequest<Drawable>) super.a(url);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 byte[] model) {
        return (ImageRequest<Drawable>) super.a(model);
    }

    @h0
    @j_2
    @Override
    public ImageRequest<Drawable> a(@i0 Object model) {
        return (ImageRequest<Drawable>) super.a(model);
    }
}
