// Shrunk name of kotlin.collections.CollectionsKt (single-element list); forwards to kotlin-stdlib.
package q.g2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class x_2 {
    private x_2() {
    }

    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }
}
