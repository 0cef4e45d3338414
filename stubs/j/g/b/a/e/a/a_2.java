// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the configuration builder.
package j.g.b.a.e.a;

public final class a_2 {
    public int mediaAction;

    public a_2 a(int mediaAction) {
        this.mediaAction = mediaAction;
        return this;
    }

    /** The configuration. */
    public a_2 a() {
        return this;
    }
}
