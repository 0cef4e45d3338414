// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the result listener.
package j.g.b.a.g;

public class c {
    /** A video was recorded into filePath. */
    public void a(String filePath) {
    }

    /** A photo was taken into filePath. */
    public void a(byte[] photoData, String filePath) {
    }
}
