// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the camera's controls.
package j.g.b.a;

public interface c {
    /** Opens the settings. */
    void P();

    /** Next flash mode: auto, on, off. */
    void Q();

    /** Photo or video. */
    void L();

    /** Back or front camera. */
    void R();

    /** Takes a photo, or starts and then stops a recording; the file goes to the listener. */
    void a(j.g.b.a.g.c resultListener, String directory, String fileName);
}
