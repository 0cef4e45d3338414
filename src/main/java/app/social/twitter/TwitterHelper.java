package app.social.twitter;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.twitter.sdk.android.core.services.AccountService;

import app.model.User;
import app.ui.helpers.AppLog;

import f.b.h0;
import f.b.s0;

import j.w.a.a.a.b0;
import j.w.a.a.a.c0.h_2;
import j.w.a.a.a.d;
import j.w.a.a.a.e_2;
import j.w.a.a.a.m_2;
import j.w.a.a.a.p_2;
import j.w.a.a.a.t_2;
import j.w.a.a.a.v_2;
import j.w.a.a.a.w_2;
import j.w.a.a.a.y;
import j.w.a.a.a.z;

/**
 * Wraps Twitter sign-in and profile loading; every outcome is reported through the TwitterCallback
 * given at construction.
 */
public class TwitterHelper
{
    public static final String TAG = "TwitterHelper";
    @h0
    public final Activity activity;
    @h0
    public final TwitterCallback listener;

    public h_2 twitterClient;

    /**
     * Create a constructor for TwitterHelper.
     *
     * @param consumerKeyRes    consumer key resource id, typically from R.string
     * @param consumerSecretRes consumer secret resource id, typically from R.string
     * @param activity          Activity that must extend {@link android.app.Activity} class.
     */
    public TwitterHelper(@s0 int consumerKeyRes, @s0 int consumerSecretRes,
                         @h0 Activity activity, @h0 TwitterCallback listener)
    {
        // Only the listener is checked here; a null activity fails later when its resources are
        // read.
        if (listener == null)
        {
            throw new IllegalArgumentException("TwitterResponse cannot be null.");
        }

        this.activity = activity;
        this.listener = listener;

        w_2 config = new w_2.b(activity)
                                   .a(new e_2(Log.DEBUG))
                                   .a(new t_2(activity.getResources().getString(consumerKeyRes),
                                              activity.getResources().getString(consumerSecretRes)))
                                   .a(true).a();

        // The SDK is configured globally here, so each new helper replaces any earlier
        // configuration.
        p_2.b(config);

        twitterClient = new h_2();
    }

    public TwitterHelper(Activity activity, TwitterCallback listener)
    {
        this(R.string.twitter_api_key, R.string.twitter_secret_key, activity, listener);
    }

    public void login()
    {
        twitterClient.a(activity, new d<b0>()
        {
            @Override
            public void a(m_2<b0> result)
            {
                b0 session = result.a;

                listener.onUserNameLoaded(session.d(), String.valueOf(session.c()));
                // The profile is fetched only after the login session arrives, because the account
                // request needs that session.
                fetchProfile(session.a());
            }

            @Override
            public void a(z exception)
            {
                listener.onError(exception);
            }
        });
    }

    /**
     * Must be forwarded from the host activity, or the login flow started in login() never
     * completes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (twitterClient != null)
        {
            twitterClient.a(requestCode, resultCode, data);
        }
    }

    private void fetchProfile(v_2 session)
    {
        // The account service is taken from the shared SDK client, not from the session passed in.
        AccountService accountService = y.k().b().a();

        accountService.verifyCredentials(true, true, true).a(new d<j.w.a.a.a.e0.b0>()
        {
            @Override
            public void a(m_2<j.w.a.a.a.e0.b0> result)
            {
                AppLog.logValue(TAG, result.a);

                User user = new User();
                user.setSocialType(2);
                user.setUsername(result.a.y);

                user.setFullName(result.a.l);
                user.setEmail(result.a.k);

                user.setLocation(result.a.x);

                // Removing "_normal." from the image URL turns "a_normal.jpg" into "a.jpg"; empty
                // or null values are skipped.
                if (!TextUtils.isEmpty(result.a.E))
                    user.setAvatar(result.a.E.replace("_normal.", "."));

                if (!TextUtils.isEmpty(result.a.D))
                    user.setCover(result.a.D.replace("_normal.", "."));

                user.setDescription(result.a.t);
                user.setSnsAccountId(result.a.idStr);
                // Both session values are copied onto the user so later calls can act for this
                // account.
                user.setSnsAccessToken(session.d);
                user.setSnsSecretToken(session.f);

                listener.onProfileLoaded(user);
            }

            @Override
            public void a(z exception)
            {
                listener.onError(exception);
            }
        });
    }
}
