/*
 * Creates executor services backed by a fixed-size thread pool whose idle threads, core threads
 * included, exit after sixty seconds.
 */
package com.google.android.gms.internal.base;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zan implements zam {
    public zan() {}

    // The requested pool size is ignored; four threads are always used.
    @Override
    @NonNull
    public final ExecutorService zaa(int poolSize, int option) {
        return zaa(4, Executors.defaultThreadFactory(), option);
    }

    public zan(zao ignored) {
        this();
    }

    @Override
    @NonNull
    public final ExecutorService zaa(int poolSize, ThreadFactory threadFactory, int option) {
        // Core and maximum size are equal and the queue is unbounded, so extra tasks wait in the
        // queue and the pool never grows past poolSize.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor methods, so callers cannot resize the pool
        // afterwards.
        return Executors.unconfigurableExecutorService(executor);
    }
}
