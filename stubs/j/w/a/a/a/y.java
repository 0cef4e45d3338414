// Shrunk name in the Twitter kit (not served; stand-in): the kit's core: k() the instance, b() the API client of the signed-in
// session. No Twitter server is reachable here: the client answers from the signed-in session.
package j.w.a.a.a;

import com.twitter.sdk.android.core.TwitterApiClient;

public final class y {
    private static final y INSTANCE = new y();
    b0 session;

    public static y k() {
        return INSTANCE;
    }

    public void setSession(b0 session) {
        this.session = session;
    }

    public TwitterApiClient b() {
        b0 current = session;
        return new TwitterApiClient((includeEntities, skipStatus, includeEmail) -> current == null
                ? new c<>(null, new z("Not signed in to Twitter"))
                : new c<>(current.profile, null));
    }
}
