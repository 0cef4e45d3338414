// Shrunk name of androidx.collection.LruCache; extends it.
package f.h;

import androidx.collection.LruCache;

public class g_2<K, V> extends LruCache<K, V> {
    public g_2(int maxSize) {
        super(maxSize);
    }
}
