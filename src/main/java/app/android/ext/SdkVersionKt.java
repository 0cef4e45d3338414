/*
 * Runs an action only when the device's API level, Build.VERSION.SDK_INT, is above or below a
 * given level, with a flag deciding whether an equal level also counts. Each $default variant
 * fills in the flag when the caller omitted it and then repeats its base method's test.
 */
package app.android.ext;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SdkVersionKt {
public static final void runIfSdkAtLeast(int sdkVersion, boolean inclusive, @NotNull Function0<Unit> action) {
   Intrinsics.checkParameterIsNotNull(action, "action");
   int sdkInt = Build.VERSION.SDK_INT;
   boolean shouldRun;
   // Example: sdkVersion 26 with SDK_INT 26 runs only when inclusive is true; SDK_INT 27 runs
   // either way.
   if (sdkInt > sdkVersion || inclusive && sdkInt == sdkVersion) {
      shouldRun = true;
   } else {
      shouldRun = false;
   }

   if (shouldRun) {
      action.invoke();
   }

}

// Bits in defaultsMask mark arguments left to their default values.
public static void runIfSdkAtLeast$default(int sdkVersion, boolean inclusive, Function0 action, int defaultsMask, Object marker) {
   // Mask bit 2 marks the second parameter, inclusive, as omitted; here it defaults to true.
   if ((defaultsMask & 2) != 0) {
      inclusive = true;
   }

   Intrinsics.checkParameterIsNotNull(action, "action");
   int sdkInt = Build.VERSION.SDK_INT;
   boolean shouldRun;
   if (sdkInt > sdkVersion || inclusive && sdkInt == sdkVersion) {
      shouldRun = true;
   } else {
      shouldRun = false;
   }

   if (shouldRun) {
      action.invoke();
   }

}

public static final void runIfSdkAtMost(int sdkVersion, boolean inclusive, @NotNull Function0<Unit> action) {
   Intrinsics.checkParameterIsNotNull(action, "action");
   int sdkInt = Build.VERSION.SDK_INT;
   boolean shouldRun;
   // Mirror of the at-least test: SDK_INT 25 against sdkVersion 26 runs, while 26 runs only if
   // inclusive is true.
   if (sdkInt < sdkVersion || inclusive && sdkInt == sdkVersion) {
      shouldRun = true;
   } else {
      shouldRun = false;
   }

   if (shouldRun) {
      action.invoke();
   }

}

// Bits in defaultsMask mark arguments left to their default values.
public static void runIfSdkAtMost$default(int sdkVersion, boolean inclusive, Function0 action, int defaultsMask, Object marker) {
   // Unlike runIfSdkAtLeast, an omitted inclusive defaults to false here, so an equal level does
   // not run the action.
   if ((defaultsMask & 2) != 0) {
      inclusive = false;
   }

   Intrinsics.checkParameterIsNotNull(action, "action");
   int sdkInt = Build.VERSION.SDK_INT;
   boolean shouldRun;
   if (sdkInt < sdkVersion || inclusive && sdkInt == sdkVersion) {
      shouldRun = true;
   } else {
      shouldRun = false;
   }

   if (shouldRun) {
      action.invoke();
   }

}
}
