/*
 * A Kotlin zero-argument function that does nothing and returns Unit; the shared INSTANCE serves
 * wherever a no-op callback is needed.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();
    public final void doNothing() {
    }

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
