package app.social.twitter;

import app.model.User;

import f.b.h0;

import com.twitter.sdk.android.core.TwitterException;

/**
 * Receives the results of TwitterHelper; onUserNameLoaded arrives before onProfileLoaded for the
 * same login.
 */
public interface TwitterCallback
{
    void onUserNameLoaded(@h0 String name, @h0 String screenName);

    void onProfileLoaded(User user);

    void onError(TwitterException exception);
}
