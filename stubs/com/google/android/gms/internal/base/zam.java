// Stand-in for a Play services internal (not served): the executor factory the in-tree zan makes.
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zam {
    ExecutorService zaa(int poolSize, int option);

    ExecutorService zaa(int poolSize, ThreadFactory threadFactory, int option);
}
