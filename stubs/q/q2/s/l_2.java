// Shrunk name of kotlin.jvm.functions.Function1 (invoke is b(p)); instances are real Function1s.
package q.q2.s;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R b(P p);

    @Override
    default R invoke(P p) {
        return b(p);
    }
}
