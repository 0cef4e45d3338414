// Shrunk name of kotlin.jvm.internal.Intrinsics; forwards to kotlin-stdlib.
package q.q2.t;

import kotlin.jvm.internal.Intrinsics;

public final class i0 {
    private i0() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void a(int id, String typeParameter) {
        Intrinsics.reifiedOperationMarker(id, typeParameter);
    }

    public static void f() {
        Intrinsics.throwNpe();
    }
}
