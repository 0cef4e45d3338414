// Shrunk name of com.bumptech.glide.Glide (its constructor is not public, so not extended): holds
// the real one.
package j.e.a;

import com.bumptech.glide.Glide;

public final class c {
    public final Glide glide;

    public c(Glide glide) {
        this.glide = glide;
    }
}
