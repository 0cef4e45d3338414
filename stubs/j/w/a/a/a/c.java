// Shrunk name in the Twitter kit (not served; stand-in): a pending API call; a(callback) runs it.
package j.w.a.a.a;

public class c<T> {
    private final T data;
    private final z error;

    public c(T data, z error) {
        this.data = data;
        this.error = error;
    }

    public void a(d<T> callback) {
        if (error != null) {
            callback.a(error);
        } else {
            callback.a(new m_2<>(data));
        }
    }
}
