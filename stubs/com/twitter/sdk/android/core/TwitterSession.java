// Stand-in for the Twitter kit (not served): a signed-in session: user name, user id, token, and the
// account's profile as the sign-in returned it.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

public class TwitterSession {
    private final String userName;
    private final long userId;
    private final TwitterAuthToken token;
    final User profile;

    public TwitterSession(String userName, long userId, TwitterAuthToken token, User profile) {
        this.userName = userName;
        this.userId = userId;
        this.token = token;
        this.profile = profile;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserId() {
        return userId;
    }

    public TwitterAuthToken getAuthToken() {
        return token;
    }
}
