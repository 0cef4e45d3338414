// Shrunk name of kotlin.jvm.internal.Intrinsics; forwards to kotlin-stdlib. The shrunk a(Object, x)
// stands for both areEqual and checkExpressionValueIsNotNull, which Java overloads cannot tell apart
// (String arguments would pick the check): a is areEqual, so a check's call compares and drops it.
package q.q2.t;

import kotlin.jvm.internal.Intrinsics;

public final class i0 {
    private i0() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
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
