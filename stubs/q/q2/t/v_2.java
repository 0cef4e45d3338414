// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (final there) under its shrunk name.
package q.q2.t;

public final class v_2 {
    private v_2() {
    }
}
