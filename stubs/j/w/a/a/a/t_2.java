// Shrunk name in the Twitter kit (not served; stand-in): the app's consumer key and secret.
package j.w.a.a.a;

public class t_2 {
    public final String consumerKey;
    public final String consumerSecret;

    public t_2(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
