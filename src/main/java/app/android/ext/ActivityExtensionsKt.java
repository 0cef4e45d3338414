package app.android.ext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.IdRes;
import org.jetbrains.annotations.NotNull;

public final class ActivityExtensionsKt {
@kotlin.Deprecated(
   message = "Use findViewById() instead",
   replaceWith = @ReplaceWith(
   expression = "findViewById()",
   imports = {}
)
)
public static final <T extends View> T findView(@NotNull Activity activity, @IdRes int id) {
   // A missing id yields null, which is returned as it is.
   View view = activity.findViewById(id);
   // Unchecked cast: a wrong T fails only where the caller uses the result.
   return (T)view;
}

public static final void setSensorOrientation(@NotNull Activity activity) {
   Intrinsics.checkParameterIsNotNull(activity, "$receiver");
   // The sensor rotates the screen freely.
   activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
}

public static final void lockToCurrentOrientation(@NotNull Activity activity) {
   Intrinsics.checkParameterIsNotNull(activity, "$receiver");
   Resources resources = activity.getResources();
   Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
   boolean isLandscape;
   // Any value other than landscape, including undefined, locks to portrait.
   if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      isLandscape = true;
   } else {
      isLandscape = false;
   }

   // The sensor variants let the screen still flip 180 degrees within the locked orientation.
   activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
}

public static final <T> void startActionForResult(@NotNull Activity activity, int requestCode, Bundle options, String action) {
   // Marks where the reified type T is substituted when inlined.
   Intrinsics.reifiedOperationMarker(4, "T");
   Intent intent = (new Intent(activity, Object.class)).setAction(action);
   activity.startActivityForResult(intent, requestCode, options);
}

// Bits in defaultsMask mark arguments left to their default values.
public static void startActionForResult$default(Activity activity, int requestCode, Bundle options, String action, int defaultsMask, Object marker) {
   // Bit 2 is options and bit 4 is action; both default to null.
   if ((defaultsMask & 2) != 0) {
      options = null;
   }

   if ((defaultsMask & 4) != 0) {
      action = null;
   }

   Intrinsics.reifiedOperationMarker(4, "T");
   Intent intent = (new Intent(activity, Object.class)).setAction(action);
   activity.startActivityForResult(intent, requestCode, options);
}
}
