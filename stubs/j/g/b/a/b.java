// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the factory.
package j.g.b.a;

public final class b {
    private b() {
    }

    /** A camera fragment set up by the configuration. */
    public static j.g.b.a.f.e.a a(j.g.b.a.e.a.a_2 configuration) {
        return new j.g.b.a.f.e.a();
    }
}
