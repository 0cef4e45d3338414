/*
 * Receives TwitterHelper's results: a name and the numeric user id as text first, then the built
 * profile, or an error from either step.
 */
package app.social.twitter;

import app.model.User;

import androidx.annotation.NonNull;

import com.twitter.sdk.android.core.TwitterException;

public interface TwitterCallback
{
    void onUserNameLoaded(@NonNull String name, @NonNull String screenName);

    void onProfileLoaded(User user);

    void onError(TwitterException exception);
}
