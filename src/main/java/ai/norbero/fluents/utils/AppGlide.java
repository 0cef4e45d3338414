/*
 * Registers the app's Glide module through @GlideModule so Glide's annotation processor picks it
 * up; registerComponents adds nothing to the registry.
 */
package ai.norbero.fluents.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class AppGlide extends AppGlideModule {
   @Override
   public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
   }
}
