/*
 * Static helpers that take an Android Context as their first argument and return platform
 * services, inflated views, already-shown toasts, screen sizes, default preferences or permission
 * answers. Most methods share one shape: an Intrinsics null check on the context, a
 * getSystemService call with the matching Context constant, and a cast of the returned Object to
 * the manager type. The class has no fields, so nothing is shared between calls and calls may come
 * in any order. Each result is read from the passed Context at the moment of the call. The
 * inflate, toast and permission helpers use LayoutInflater, Toast and ContextCompat instead of
 * getSystemService.
 */
package app.android.ext;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.ConsumerIrManager;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.media.projection.MediaProjectionManager;
import android.media.session.MediaSessionManager;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.DropBoxManager;
import android.os.PowerManager;
import android.os.UserManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.print.PrintManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.TextServicesManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final and made only of static members, so it works as a namespace: Java code calls, for example,
 * ContextExtensionsKt.audioManager(context) rather than creating an instance.
 */
public final class ContextExtensionsKt {
    /**
     * Marked nullable because getSystemService returns null when the device or API level offers no
     * service under the given name, so callers must check before use.
     */
    @Nullable
    public static final LayoutInflater layoutInflater(@NotNull Context receiver) {
        // Throws at once if the context is null, naming it $receiver in the message, so no
        // platform call is made without a context; each method here starts with the same guard.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // getSystemService returns a plain Object, so the cast narrows it to the manager type; a
        // null result passes through the cast unchanged.
        return (LayoutInflater)receiver.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Nullable
    public static final LocationManager locationManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (LocationManager)receiver.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * RequiresApi is a lint annotation only: it asks callers to guard the call on devices below
     * level 21 but performs no check at run time.
     */
    @RequiresApi(21)
    @Nullable
    public static final MediaProjectionManager mediaProjectionManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (MediaProjectionManager)receiver.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Nullable
    public static final MediaRouter mediaRouter(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (MediaRouter)receiver.getSystemService(Context.MEDIA_ROUTER_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final MediaSessionManager mediaSessionManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (MediaSessionManager)receiver.getSystemService(Context.MEDIA_SESSION_SERVICE);
    }

    @Nullable
    public static final NfcManager nfcManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (NfcManager)receiver.getSystemService(Context.NFC_SERVICE);
    }

    @Nullable
    public static final NotificationManager notificationManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (NotificationManager)receiver.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Nullable
    public static final NsdManager nsdManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (NsdManager)receiver.getSystemService(Context.NSD_SERVICE);
    }

    @Nullable
    public static final PowerManager powerManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (PowerManager)receiver.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Marked for level 19, one of several levels used in this class; callers must meet the level
     * on each helper they use, not one level for the whole class.
     */
    @RequiresApi(19)
    @Nullable
    public static final PrintManager printManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (PrintManager)receiver.getSystemService(Context.PRINT_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final RestrictionsManager restrictionsManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (RestrictionsManager)receiver.getSystemService(Context.RESTRICTIONS_SERVICE);
    }

    @Nullable
    public static final SearchManager searchManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (SearchManager)receiver.getSystemService(Context.SEARCH_SERVICE);
    }

    @Nullable
    public static final SensorManager sensorManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (SensorManager)receiver.getSystemService(Context.SENSOR_SERVICE);
    }

    @Nullable
    public static final StorageManager storageManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (StorageManager)receiver.getSystemService(Context.STORAGE_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final TelecomManager telecomManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (TelecomManager)receiver.getSystemService(Context.TELECOM_SERVICE);
    }

    @Nullable
    public static final TelephonyManager telephonyManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (TelephonyManager)receiver.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Nullable
    public static final TextServicesManager textServicesManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (TextServicesManager)receiver.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final TvInputManager tvInputManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (TvInputManager)receiver.getSystemService(Context.TV_INPUT_SERVICE);
    }

    @Nullable
    public static final UiModeManager uiModeManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (UiModeManager)receiver.getSystemService(Context.UI_MODE_SERVICE);
    }

    @Nullable
    public static final UsbManager usbManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (UsbManager)receiver.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Marked for API level 17, the same level displayManager carries further down.
     */
    @RequiresApi(17)
    @Nullable
    public static final UserManager userManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (UserManager)receiver.getSystemService(Context.USER_SERVICE);
    }

    @Nullable
    public static final Vibrator vibrator(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (Vibrator)receiver.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Nullable
    public static final WallpaperManager wallpaperManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (WallpaperManager)receiver.getSystemService(Context.WALLPAPER_SERVICE);
    }

    @Nullable
    public static final WifiManager wifiManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Unlike its neighbours, this lookup goes through getApplicationContext(), so the returned
        // manager is bound to the application-wide context rather than to a shorter-lived context
        // such as an activity that was passed in.
        return (WifiManager)receiver.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Nullable
    public static final WifiP2pManager wifiP2pManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (WifiP2pManager)receiver.getSystemService(Context.WIFI_P2P_SERVICE);
    }

    @Nullable
    public static final WindowManager windowManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (WindowManager)receiver.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Inflates with a LayoutInflater built from the given context, so themed attributes resolve
     * against that context. With attachToRoot true and a non-null parent, the new tree is added to
     * parent and parent is returned; otherwise parent only supplies layout parameters and the new
     * root view is returned unattached.
     */
    public static final View inflate(@NotNull Context receiver, @LayoutRes int resId, @Nullable ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return LayoutInflater.from(receiver).inflate(resId, parent, attachToRoot);
    }

    // Inlined reified body: the activity class type is erased to Object here.
    public static final <T> void launchActivity(@NotNull Context context) {
        Intrinsics.reifiedOperationMarker(4, "T");
        // Starts an activity through an explicit Intent made from this context and the class given
        // to the Intent constructor; no extras or flags are added, so the started screen receives
        // none.
        context.startActivity(new Intent(context, Object.class));
    }

    @Nullable
    public static final AccountManager accountManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AccountManager)receiver.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Nullable
    public static final ActivityManager activityManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (ActivityManager)receiver.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Nullable
    public static final AlarmManager alarmManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AlarmManager)receiver.getSystemService(Context.ALARM_SERVICE);
    }

    @RequiresApi(19)
    @Nullable
    public static final AppOpsManager appOpsManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AppOpsManager)receiver.getSystemService(Context.APP_OPS_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final AppWidgetManager appWidgetManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AppWidgetManager)receiver.getSystemService(Context.APPWIDGET_SERVICE);
    }

    @Nullable
    public static final AudioManager audioManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AudioManager)receiver.getSystemService(Context.AUDIO_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final BatteryManager batteryManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (BatteryManager)receiver.getSystemService(Context.BATTERY_SERVICE);
    }

    @RequiresApi(18)
    @Nullable
    public static final BluetoothManager bluetoothManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (BluetoothManager)receiver.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final CameraManager cameraManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (CameraManager)receiver.getSystemService(Context.CAMERA_SERVICE);
    }

    @RequiresApi(19)
    @Nullable
    public static final CaptioningManager captioningManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (CaptioningManager)receiver.getSystemService(Context.CAPTIONING_SERVICE);
    }

    @Nullable
    public static final ClipboardManager clipboardManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (ClipboardManager)receiver.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Nullable
    public static final ConnectivityManager connectivityManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (ConnectivityManager)receiver.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @RequiresApi(19)
    @Nullable
    public static final ConsumerIrManager consumerIrManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (ConsumerIrManager)receiver.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public static final SharedPreferences defaultSharedPreferences(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Returns the store PreferenceManager keeps as the default for this context's package, so
        // every caller in the app reads and writes the same preferences.
        return PreferenceManager.getDefaultSharedPreferences(receiver);
    }

    @Nullable
    public static final DevicePolicyManager devicePolicyManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (DevicePolicyManager)receiver.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    /**
     * Reads the height from the display metrics of this context's resources at call time, so a
     * value cached before a configuration change such as rotation may no longer match.
     */
    public static final int displayHeightPixels(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Resources resources = receiver.getResources();
        // Fails with a message naming resources if getResources() returned null, instead of a bare
        // NullPointerException when the metrics are read.
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The value is raw pixels, not density-independent units; for dp divide by
        // displayMetrics.density, e.g. 1920 px at density 3.0 is 640 dp.
        return resources.getDisplayMetrics().heightPixels;
    }

    @RequiresApi(17)
    @Nullable
    public static final DisplayManager displayManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (DisplayManager)receiver.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * Same lookup as displayHeightPixels, reading widthPixels instead; both are raw pixels from
     * the same display metrics.
     */
    public static final int displayWidthPixels(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Resources resources = receiver.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        return resources.getDisplayMetrics().widthPixels;
    }

    @Nullable
    public static final DownloadManager downloadManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (DownloadManager)receiver.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Nullable
    public static final DropBoxManager dropBoxManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (DropBoxManager)receiver.getSystemService(Context.DROPBOX_SERVICE);
    }

    @Nullable
    public static final InputManager inputManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (InputManager)receiver.getSystemService(Context.INPUT_SERVICE);
    }

    @Nullable
    public static final InputMethodManager inputMethodManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (InputMethodManager)receiver.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final JobScheduler jobScheduler(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (JobScheduler)receiver.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Nullable
    public static final KeyguardManager keyguardManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (KeyguardManager)receiver.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @RequiresApi(21)
    @Nullable
    public static final LauncherApps launcherApps(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (LauncherApps)receiver.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    // Default-argument variant: bit 2 drops the parent, bit 4 forces attachToRoot to false.
    public static View inflate(Context context, int resId, ViewGroup parent, boolean attachToRoot, int defaultsMask, Object marker) {
        // Worked case: a mask of 6 sets both bits, so a call passing any parent and attachToRoot
        // true still inflates with parent null and attachToRoot false.
        if ((defaultsMask & 2) != 0) {
            parent = null;
        }
        // Tested independently of bit 2: a mask of 4 alone keeps the passed parent for layout
        // parameters but still returns the new view unattached.
        if ((defaultsMask & 4) != 0) {
            attachToRoot = false;
        }
        // The null check runs after the defaults are applied and guards only the context; parent
        // may legitimately be null at this point.
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        // Same inflation path as the four-argument inflate, so the two differ only in how parent
        // and attachToRoot were chosen.
        return LayoutInflater.from(context).inflate(resId, parent, attachToRoot);
    }

    @NotNull
    public static final Toast showShortToast(@NotNull Context receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // The toast is shown before it is returned, so callers receive an already-visible toast
        // they may cancel.
        Toast toast = Toast.makeText(receiver, text, Toast.LENGTH_SHORT);
        // Toast.makeText and show need a thread with a Looper, normally the main thread; calling
        // this from a plain worker thread throws.
        toast.show();
        // Checks the toast is non-null before returning it under the @NotNull contract; the quoted
        // text only labels the error that would be raised.
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex\u2026H_SHORT).apply { show() }");
        return toast;
    }

    @NotNull
    public static final Toast showShortToastResource(@NotNull Context receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Toast.makeText resolves resId through the context's resources, so an id with no string
        // behind it throws Resources.NotFoundException before anything is shown.
        Toast toast = Toast.makeText(receiver, resId, Toast.LENGTH_SHORT);
        toast.show();
        // Same contract check as the text variant; the returned toast is already showing, so
        // cancelling it hides it early.
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res\u2026H_SHORT).apply { show() }");
        return toast;
    }

    @Nullable
    public static final AccessibilityManager accessibilityManager(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return (AccessibilityManager)receiver.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Compares the ContextCompat result with PERMISSION_GRANTED, so any denial or unknown
     * permission name reads as false.
     */
    public static final boolean hasPermission(@NotNull Context receiver, @NotNull String permission) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        // ContextCompat reports the state for the current process, and only PERMISSION_GRANTED (0)
        // maps to true; PERMISSION_DENIED (-1) maps to false.
        return ContextCompat.checkSelfPermission(receiver, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @NotNull
    public static final Toast showLongToast(@NotNull Context receiver, @NotNull CharSequence text) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Otherwise identical to the short variant.
        Toast toast = Toast.makeText(receiver, text, Toast.LENGTH_LONG);
        toast.show();
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, tex\u2026TH_LONG).apply { show() }");
        return toast;
    }

    @NotNull
    public static final Toast showLongToastResource(@NotNull Context receiver, @StringRes int resId) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // LENGTH_LONG is a duration flag, not a millisecond count; the system decides how long the
        // toast actually stays on screen.
        Toast toast = Toast.makeText(receiver, resId, Toast.LENGTH_LONG);
        toast.show();
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast.makeText(this, res\u2026TH_LONG).apply { show() }");
        return toast;
    }

    /**
     * Checks the names in array order and stops at the first one not granted, so later names are
     * never queried. Example: for {CAMERA, RECORD_AUDIO} with CAMERA denied, one check runs and
     * false comes back; with both granted, two checks run and true comes back.
     */
    public static final boolean hasPermissions(@NotNull Context receiver, @NotNull String ... permissions) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        // The length is read once, so the loop visits exactly the entries present at the call;
        // each name is passed to ContextCompat as it stands, with no duplicate removal.
        int length = permissions.length;
        // Starts false and is the value the early return hands back; it becomes true only after
        // every entry has passed.
        boolean result = false;
        int i = 0;
        while (i < length) {
            // Any value other than PERMISSION_GRANTED, including a denial of -1, counts as not
            // granted.
            boolean granted = ContextCompat.checkSelfPermission(receiver, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // Returns false at the first entry not granted, leaving any remaining names
                // unchecked.
                return result;
            }
            ++i;
        }
        // Reached only when the loop ends with no entry refused, which includes an empty
        // permissions array, so hasPermissions() with no names answers true.
        result = true;
        return result;
    }
}
