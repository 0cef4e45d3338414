// Shrunk name in the Twitter kit (not served; stand-in): the kit's configuration and its builder b. No Twitter
// server is reached here, so nothing reads the logger, keys or debug flag that the builder is given.
package j.w.a.a.a;

import android.content.Context;

public class w_2 {
    public static class b {
        public b(Context context) {
        }

        public b a(e_2 logger) {
            return this;
        }

        public b a(t_2 authConfig) {
            return this;
        }

        public b a(boolean debug) {
            return this;
        }

        public w_2 a() {
            return new w_2();
        }
    }
}
