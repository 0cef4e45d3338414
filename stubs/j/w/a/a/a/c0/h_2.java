// Shrunk name in the Twitter kit (not served; stand-in): the sign-in client. a(activity, callback)
// asks for authorization with request code 140; the authorizing app (a test, or whatever answers
// the action on the device) returns the account in the result's extras, which a(request, result,
// data) turns into the session. Without an app to ask, sign-in fails.
package j.w.a.a.a.c0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import j.w.a.a.a.b0;
import j.w.a.a.a.d;
import j.w.a.a.a.m_2;
import j.w.a.a.a.v_2;
import j.w.a.a.a.y;
import j.w.a.a.a.z;

public class h_2 {
    private static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";
    public static final int REQUEST_CODE = 140;
    private d<b0> callback;

    public void a(Activity activity, d<b0> callback) {
        this.callback = callback;
        try {
            activity.startActivityForResult(new Intent(ACTION_AUTHORIZE), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            this.callback = null;
            callback.a(new z("No Twitter sign-in on this device"));
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        d<b0> pending = callback;
        callback = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("screen_name") == null) {
            pending.a(new z("Twitter sign-in was cancelled"));
            return;
        }
        j.w.a.a.a.e0.b0 profile = new j.w.a.a.a.e0.b0();
        profile.y = data.getStringExtra("screen_name");
        profile.l = data.getStringExtra("name");
        profile.k = data.getStringExtra("email");
        profile.x = data.getStringExtra("location");
        profile.t = data.getStringExtra("description");
        profile.E = data.getStringExtra("profile_image_url");
        profile.D = data.getStringExtra("profile_banner_url");
        long userId = data.getLongExtra("user_id", 0);
        profile.idStr = String.valueOf(userId);
        b0 session = new b0(profile.y, userId,
                new v_2(data.getStringExtra("tk"), data.getStringExtra("ts")), profile);
        y.k().setSession(session);
        pending.a(new m_2<>(session));
    }
}
