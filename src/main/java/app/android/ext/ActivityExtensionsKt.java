package app.android.ext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import q.o0;
import q.q2.t.i0;

public final class ActivityExtensionsKt {
@q.c(
   message = "Use findViewById() instead",
   replaceWith = @o0(
   expression = "findViewById()",
   imports = {}
)
)
public static final <T extends View> T findView(@v.e.b.d Activity $receiver, @f.b.w_2 int id) {
   // A missing id yields null here and makes this check throw, not a null return.
   View view = $receiver.findViewById(id);
   i0.a(view, "findViewById(id)");
   // Unchecked cast: a wrong T fails only where the caller uses the result.
   return (T)view;
}

public static final void setSensorOrientation(@v.e.b.d Activity $receiver) {
   i0.f($receiver, "$receiver");
   // The sensor rotates the screen freely.
   $receiver.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
}

public static final void lockToCurrentOrientation(@v.e.b.d Activity $receiver) {
   i0.f($receiver, "$receiver");
   Resources resources = $receiver.getResources();
   i0.a(resources, "resources");
   boolean isLandscape;
   // Any value other than landscape, including undefined, locks to portrait.
   if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      isLandscape = true;
   } else {
      isLandscape = false;
   }

   // The sensor variants let the screen still flip 180 degrees within the locked orientation.
   $receiver.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
}

public static final <T> void startActionForResult(@v.e.b.d Activity $receiver, int requestCode, Bundle options, String action) {
   // Marks where the reified type T is substituted when inlined.
   i0.a(4, "T");
   Intent intent = (new Intent($receiver, Object.class)).setAction(action);
   $receiver.startActivityForResult(intent, requestCode, options);
}

// Bits in defaultsMask mark arguments left to their default values.
public static void startActionForResult$default(Activity $receiver, int requestCode, Bundle options, String action, int defaultsMask, Object marker) {
   // Bit 2 is options and bit 4 is action; both default to null.
   if ((defaultsMask & 2) != 0) {
      options = null;
   }

   if ((defaultsMask & 4) != 0) {
      action = null;
   }

   i0.a(4, "T");
   Intent intent = (new Intent($receiver, Object.class)).setAction(action);
   $receiver.startActivityForResult(intent, requestCode, options);
}
}
