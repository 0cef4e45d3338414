/*
 * A shared zero-argument Kotlin function that does nothing and returns Unit. It can be passed
 * wherever a Function0<Unit> callback is required but no action is wanted.
 */
package app.main.post;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
    
    public NoOpCallback() {
        super(0);
    }
    
    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
    
    public final void doNothing() {
    }
}
