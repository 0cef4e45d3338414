// Shrunk name in the Twitter kit (not served; stand-in): a Twitter failure.
package j.w.a.a.a;

public class z extends RuntimeException {
    public z(String message) {
        super(message);
    }
}
