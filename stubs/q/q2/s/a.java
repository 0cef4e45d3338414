// Shrunk name of kotlin.jvm.functions.Function0 (invoke is m()); instances are real Function0s.
package q.q2.s;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R m();

    @Override
    default R invoke() {
        return m();
    }
}
