// Stand-in for a Play services internal (not served): the marker type of zan's second constructor.
package com.google.android.gms.internal.base;

public final class zao {
}
