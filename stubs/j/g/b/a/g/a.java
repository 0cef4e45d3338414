// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the controls listener.
package j.g.b.a.g;

public interface a {
    void a(boolean showCameraSwitch);

    void b(boolean enableRecordButton);

    void c(boolean showMediaActionSwitch);

    /** Locks the controls. */
    void a();

    /** Unlocks the controls. */
    void b();
}
