package app.android.ext;

import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Checks on the shared storage state reported by Environment.
 */
public final class EnvironmentKt {
    /**
     * @return If the shared storage is mounted, read-only or writable,
     *          <code>true</code> else <code>false</code>.
     * @receiver Environment
     */
    public static final boolean isExternalStorageAvailable(@NotNull Environment receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The receiver is ignored; the answer depends only on the static storage state, which is
        // read up to twice.
        return Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED_READ_ONLY) || Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * @return If the shared storage is available and writable
     *         <code>true</code> else <code>false</code>.
     * @receiver Environment
     */
    public static final boolean isExternalStorageWritable(@NotNull Environment receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Only a plain "mounted" state counts as writable; read-only storage returns false.
        return Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

}
