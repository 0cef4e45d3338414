// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the configuration builder
// (the stand-in camera takes photos and videos whatever media action it is given).
package j.g.b.a.e.a;

public final class a_2 {
    public a_2 a(int mediaAction) {
        return this;
    }

    /** The configuration. */
    public a_2 a() {
        return this;
    }
}
