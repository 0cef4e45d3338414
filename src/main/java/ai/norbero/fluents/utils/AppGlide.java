package ai.norbero.fluents.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import j.e.a.k_2;
import j.e.a.o.c;
import j.e.a.t.a;

@c
public final class AppGlide extends a {
   /**
    * The body is empty, so context, glide and registry go unused.
    */
   @Override
   public void a(@NonNull Context context, @NonNull j.e.a.c glide, k_2 registry) {
   }
}
