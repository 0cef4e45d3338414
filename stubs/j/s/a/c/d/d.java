// Shrunk name of chatkit's message content type marker (chatkit is not served); a is an image
// message, d() its image url.
package j.s.a.c.d;

public interface d {
    interface a extends d {
        String d();
    }
}
