// Shrunk name of kotlin.jvm.internal.Lambda; extends it.
package q.q2.t;

import kotlin.jvm.internal.Lambda;

public abstract class j0 extends Lambda {
    public j0(int arity) {
        super(arity);
    }
}
