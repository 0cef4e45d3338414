// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the record text listener.
package j.g.b.a.g;

public interface g_2 {
    void b(boolean showDuration);

    void a(String duration);
}
