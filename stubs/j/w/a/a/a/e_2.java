// Shrunk name in the Twitter kit (not served; stand-in): the kit's logger, at a log level.
package j.w.a.a.a;

public class e_2 {
    public final int level;

    public e_2(int level) {
        this.level = level;
    }
}
