// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the state listener.
package j.g.b.a.g;

import java.io.File;

public interface e_2 {
    /** Back camera. */
    void a();

    /** Front camera. */
    void g();

    /** Ready to record. */
    void f();

    /** Recording. */
    void e();

    /** Recording stopped. */
    void d();

    /** Flash auto. */
    void c();

    /** Photo mode. */
    void b();

    /** Recording started into outputFile. */
    void a(File outputFile);

    /** Flash on. */
    void i();

    /** Flash off. */
    void j();

    /** Video mode. */
    void h();
}
