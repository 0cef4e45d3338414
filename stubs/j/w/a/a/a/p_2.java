// Shrunk name in the Twitter kit (not served; stand-in): the kit's start, b(config); with no Twitter server
// there is nothing to set up.
package j.w.a.a.a;

public final class p_2 {
    private p_2() {
    }

    public static void b(w_2 config) {
    }
}
