// Shrunk name in the Twitter kit (not served; stand-in): a signed-in session: user name d(), user id c(), token a(), and the
// account's profile as the sign-in returned it.
package j.w.a.a.a;

public class b0 {
    private final String userName;
    private final long userId;
    private final v_2 token;
    final j.w.a.a.a.e0.b0 profile;

    public b0(String userName, long userId, v_2 token, j.w.a.a.a.e0.b0 profile) {
        this.userName = userName;
        this.userId = userId;
        this.token = token;
        this.profile = profile;
    }

    public String d() {
        return userName;
    }

    public long c() {
        return userId;
    }

    public v_2 a() {
        return token;
    }
}
