// Shrunk name in the Twitter kit (not served; stand-in): a Twitter user: y screen name, l name, k email, x location, t description,
// E profile image url, D banner url, idStr the user id.
package j.w.a.a.a.e0;

public class b0 {
    public String y;
    public String l;
    public String k;
    public String x;
    public String t;
    public String E;
    public String D;
    public String idStr;
}
