// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the controls listener.
package j.g.b.a.g;

public interface a {
    void c(boolean showMediaActionSwitch);

    /** Unlocks the controls. */
    void b();
}
