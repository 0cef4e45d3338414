// Shrunk name of com.bumptech.glide.Registry (final there): holds the real one.
package j.e.a;

import com.bumptech.glide.Registry;

public final class k_2 {
    public final Registry registry;

    public k_2(Registry registry) {
        this.registry = registry;
    }
}
