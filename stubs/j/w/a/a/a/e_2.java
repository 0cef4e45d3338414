// Shrunk name in the Twitter kit (not served; stand-in): the kit's logger, at a log level (the stand-in logs nothing).
package j.w.a.a.a;

public class e_2 {
    public e_2(int level) {
    }
}
