// Shrunk name in the Twitter kit (not served; stand-in): an OAuth token (d) and secret (f).
package j.w.a.a.a;

public class v_2 {
    public final String d;
    public final String f;

    public v_2(String token, String secret) {
        d = token;
        f = secret;
    }
}
