// Stand-in for kotlin.Unit under its shrunk name (the one instance is `a`).
package q;

public final class y1 {
    public static final y1 a = new y1();

    private y1() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
