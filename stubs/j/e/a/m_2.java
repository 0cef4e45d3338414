// Shrunk name of com.bumptech.glide.RequestManager; extends it. Its shrunk members forward to the
// real ones, and the real as(Class) and setRequestOptions go through a(Class) and c(options), so a
// subclass that overrides those (as ImageRequests does) makes every typed request.
package j.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class m_2 extends RequestManager {
    protected final Glide c;
    protected final Context d;

    public m_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.c = glide;
        this.d = context;
    }

    public <ResourceType> RequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return super.as(resourceClass);
    }

    @NonNull
    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return a(resourceClass);
    }

    public void c(RequestOptions options) {
        super.setRequestOptions(options);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        c(options);
    }

    public RequestBuilder<Drawable> c() {
        return asDrawable();
    }

    public RequestBuilder<Bitmap> b() {
        return asBitmap();
    }

    public RequestBuilder<GifDrawable> e() {
        return asGif();
    }

    public RequestBuilder<File> f() {
        return asFile();
    }

    public RequestBuilder<File> d() {
        return downloadOnly();
    }

    public RequestBuilder<File> b(Object model) {
        return download(model);
    }

    public synchronized m_2 b(RequestOptions options) {
        return (m_2) applyDefaultRequestOptions(options);
    }

    public synchronized m_2 a(RequestOptions options) {
        return (m_2) setDefaultRequestOptions(options);
    }

    public m_2 a(RequestListener<Object> listener) {
        return (m_2) addDefaultRequestListener(listener);
    }

    public RequestBuilder<Drawable> d(Drawable drawable) {
        return load(drawable);
    }

    public RequestBuilder<Drawable> a(Bitmap bitmap) {
        return load(bitmap);
    }

    public RequestBuilder<Drawable> a(String string) {
        return load(string);
    }

    public RequestBuilder<Drawable> a(Uri uri) {
        return load(uri);
    }

    public RequestBuilder<Drawable> a(File file) {
        return load(file);
    }

    public RequestBuilder<Drawable> a(Integer resourceId) {
        return load(resourceId);
    }

    @Deprecated
    public RequestBuilder<Drawable> a(URL url) {
        return load(url);
    }

    public RequestBuilder<Drawable> a(byte[] model) {
        return load(model);
    }

    public RequestBuilder<Drawable> a(Object model) {
        return load(model);
    }
}
