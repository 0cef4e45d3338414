// Shrunk name in the Twitter kit (not served; stand-in): a callback: a(result) on success, a(exception) on failure.
package j.w.a.a.a;

public abstract class d<T> {
    public abstract void a(m_2<T> result);

    public abstract void a(z exception);
}
