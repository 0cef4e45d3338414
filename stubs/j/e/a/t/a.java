// Shrunk name of com.bumptech.glide.module.AppGlideModule; extends it, registerComponents is a(...).
package j.e.a.t;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import j.e.a.c;
import j.e.a.k_2;

public abstract class a extends AppGlideModule {
    public void a(@NonNull Context context, @NonNull c glide, k_2 registry) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        a(context, new c(glide), new k_2(registry));
    }
}
