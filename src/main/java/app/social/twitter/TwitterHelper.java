/*
 * Signs a user in through the Twitter SDK and turns the verified account into an app User. login
 * authorizes through TwitterAuthClient and hands the session's name and id to the listener.
 * fetchProfile then calls verifyCredentials and passes a filled User to onProfileLoaded. A failure
 * in either step goes to onError, so a listener can get onUserNameLoaded followed by onError. The
 * host activity must forward onActivityResult, or the authorization result never arrives.
 */
package app.social.twitter;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.services.AccountService;

import app.model.User;
import app.ui.helpers.AppLog;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class TwitterHelper
{
    public static final String TAG = "TwitterHelper";
    @NonNull
    public final Activity activity;
    @NonNull
    public final TwitterCallback listener;

    public TwitterAuthClient twitterClient;

    /**
     * Create a constructor for TwitterHelper.
     *
     * @param consumerKeyRes    consumer key resource id, typically from R.string
     * @param consumerSecretRes consumer secret resource id, typically from R.string
     * @param activity          Activity that must extend {@link android.app.Activity} class.
     */
    public TwitterHelper(@StringRes int consumerKeyRes, @StringRes int consumerSecretRes,
                         @NonNull Activity activity, @NonNull TwitterCallback listener)
    {
        // Fails fast, since every result path calls the listener without a null check.
        if (listener == null)
        {
            throw new IllegalArgumentException("TwitterResponse cannot be null.");
        }

        this.activity = activity;
        this.listener = listener;

        // The consumer key and secret are read from the two string resources, and debug logging is
        // switched on.
        TwitterConfig config = new TwitterConfig.Builder(activity)
                                   .logger(new DefaultLogger(Log.DEBUG))
                                   .twitterAuthConfig(new TwitterAuthConfig(activity.getResources().getString(consumerKeyRes),
                                              activity.getResources().getString(consumerSecretRes)))
                                   .debug(true).build();

        // Initializes the SDK globally each time a helper is built, and must come before creating
        // TwitterAuthClient, which needs an initialized SDK.
        Twitter.initialize(config);

        twitterClient = new TwitterAuthClient();
    }

    public TwitterHelper(Activity activity, TwitterCallback listener)
    {
        this(R.string.twitter_api_key, R.string.twitter_secret_key, activity, listener);
    }

    public void login()
    {
        twitterClient.authorize(activity, new Callback<TwitterSession>()
        {
            @Override
            public void success(Result<TwitterSession> result)
            {
                TwitterSession session = result.data;

                // The second argument is the numeric user id as text, not a screen name; the
                // screen name arrives later with the profile.
                listener.onUserNameLoaded(session.getUserName(), String.valueOf(session.getUserId()));
                // The session's auth token is passed on so that its token and secret can be stored
                // on the User.
                fetchProfile(session.getAuthToken());
            }

            @Override
            public void failure(TwitterException exception)
            {
                listener.onError(exception);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // twitterClient is a public, mutable field, so a null client is skipped rather than
        // dereferenced.
        if (twitterClient != null)
        {
            twitterClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void fetchProfile(TwitterAuthToken session)
    {
        // getApiClient works on the active session, which the successful authorize call has just
        // set.
        AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();

        // The three flags include entities, skip the latest status and ask for the email address.
        accountService.verifyCredentials(true, true, true).enqueue(new Callback<com.twitter.sdk.android.core.models.User>()
        {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> result)
            {
                AppLog.logValue(TAG, result.data);

                User user = new User();
                user.setSocialType(2);
                user.setUsername(result.data.screenName);

                user.setFullName(result.data.name);
                user.setEmail(result.data.email);

                user.setLocation(result.data.location);

                // Drops the _normal marker from the URL, so abc_normal.jpg becomes abc.jpg; empty
                // or null URLs are skipped so replace never runs on null.
                if (!TextUtils.isEmpty(result.data.profileImageUrl))
                    user.setAvatar(result.data.profileImageUrl.replace("_normal.", "."));

                if (!TextUtils.isEmpty(result.data.profileBannerUrl))
                    user.setCover(result.data.profileBannerUrl.replace("_normal.", "."));

                user.setDescription(result.data.description);
                user.setSnsAccountId(result.data.idStr);
                // Token and secret come from the login session, not from the profile response.
                user.setSnsAccessToken(session.token);
                user.setSnsSecretToken(session.secret);

                listener.onProfileLoaded(user);
            }

            @Override
            public void failure(TwitterException exception)
            {
                listener.onError(exception);
            }
        });
    }
}
