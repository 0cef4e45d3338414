package ai.norbero.fluents.utils;

import android.content.Context;

import f.b.h0;

import j.e.a.k_2;
import j.e.a.o.c;
import j.e.a.t.a;

@c
public final class AppGlide extends a {
   /**
    * The body is empty, so context, glide and registry go unused.
    */
   @Override
   public void a(@h0 Context context, @h0 j.e.a.c glide, k_2 registry) {
   }
}
