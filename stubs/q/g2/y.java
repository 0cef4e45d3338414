// Shrunk name of kotlin.collections.ArraysKt (list view of an array); forwards to kotlin-stdlib.
package q.g2;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class y {
    private y() {
    }

    public static <T> List<T> c(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
