// Stand-in for the Twitter kit (not served): the sign-in client. authorize(activity, callback)
// asks for authorization with request code 140; the authorizing app (a test, or whatever answers
// the action on the device) returns the account in the result's extras, which onActivityResult(request,
// result, data) turns into the session. Without an app to ask, sign-in fails.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

public class TwitterAuthClient {
    private static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";
    public static final int REQUEST_CODE = 140;
    private Callback<TwitterSession> callback;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        try {
            activity.startActivityForResult(new Intent(ACTION_AUTHORIZE), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            this.callback = null;
            callback.failure(new TwitterException("No Twitter sign-in on this device"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Callback<TwitterSession> pending = callback;
        callback = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("screen_name") == null) {
            pending.failure(new TwitterException("Twitter sign-in was cancelled"));
            return;
        }
        User profile = new User();
        profile.screenName = data.getStringExtra("screen_name");
        profile.name = data.getStringExtra("name");
        profile.email = data.getStringExtra("email");
        profile.location = data.getStringExtra("location");
        profile.description = data.getStringExtra("description");
        profile.profileImageUrl = data.getStringExtra("profile_image_url");
        profile.profileBannerUrl = data.getStringExtra("profile_banner_url");
        long userId = data.getLongExtra("user_id", 0);
        profile.idStr = String.valueOf(userId);
        TwitterSession session = new TwitterSession(profile.screenName, userId,
                new TwitterAuthToken(data.getStringExtra("tk"), data.getStringExtra("ts")), profile);
        TwitterCore.getInstance().setSession(session);
        pending.success(new Result<>(session, null));
    }
}
