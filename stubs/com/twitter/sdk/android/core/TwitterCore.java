// Stand-in for the Twitter kit (not served): the kit's core: getInstance() the instance, getApiClient() the API
// client of the signed-in session. No Twitter server is reachable here: the client answers from the signed-in
// session, through a call that already holds its answer.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

public final class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    TwitterSession session;

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public void setSession(TwitterSession session) {
        this.session = session;
    }

    public TwitterApiClient getApiClient() {
        TwitterSession current = session;
        return new TwitterApiClient((includeEntities, skipStatus, includeEmail) -> current == null
                ? new AnsweredCall<User>(null, new TwitterException("Not signed in to Twitter"))
                : new AnsweredCall<>(current.profile, null));
    }

    /** A call whose answer is known when it is made: enqueue hands the data, or the error, to the callback at once. */
    private static final class AnsweredCall<T> implements Call<T> {
        private final T data;
        private final TwitterException error;
        private boolean executed;

        AnsweredCall(T data, TwitterException error) {
            this.data = data;
            this.error = error;
        }

        @Override
        public Response<T> execute() {
            // A call can run again here, unlike Retrofit, which throws on a second execute.
            executed = true;
            if (error != null) {
                throw error;
            }
            return Response.success(data);
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            // The callback runs at once inside enqueue, unlike Retrofit, which answers later.
            executed = true;
            if (error != null) {
                callback.onFailure(this, error);
            } else {
                callback.onResponse(this, Response.success(data));
            }
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<T> clone() {
            return new AnsweredCall<>(data, error);
        }

        @Override
        public Request request() {
            throw new UnsupportedOperationException("No request is sent: the answer is local");
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
