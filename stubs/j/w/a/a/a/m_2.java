// Shrunk name in the Twitter kit (not served; stand-in): a success result; a is its data.
package j.w.a.a.a;

public class m_2<T> {
    public final T a;

    public m_2(T data) {
        a = data;
    }
}
