// Shrunk name of kotlin.sequences.Sequence; extends it.
package q.x2;

import kotlin.sequences.Sequence;

public interface m_2<T> extends Sequence<T> {
}
