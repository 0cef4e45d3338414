// Shrunk name in the Twitter kit (not served; stand-in): the app's consumer key and secret (no server reads them).
package j.w.a.a.a;

public class t_2 {
    public t_2(String consumerKey, String consumerSecret) {
    }
}
