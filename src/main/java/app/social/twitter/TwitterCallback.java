package app.social.twitter;

import app.model.User;

import f.b.h0;

import j.w.a.a.a.z;

/**
 * Receives the results of TwitterHelper; onUserNameLoaded arrives before onProfileLoaded for the
 * same login.
 */
public interface TwitterCallback
{
    void onUserNameLoaded(@h0 String name, @h0 String screenName);

    void onProfileLoaded(User user);

    void onError(z exception);
}
