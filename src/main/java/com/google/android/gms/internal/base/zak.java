package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import f.h.g_2;

public final class zak extends g_2<Object, Drawable> {
    public zak() {
        // Fixed capacity of 10 for the superclass, with Object keys and Drawable values.
        super(10);
    }
}
