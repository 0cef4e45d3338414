// Shrunk name in the Twitter kit (not served; stand-in): the kit's configuration and its builder b.
package j.w.a.a.a;

import android.content.Context;

public class w_2 {
    public final Context context;
    public final e_2 logger;
    public final t_2 authConfig;
    public final boolean debug;

    w_2(b builder) {
        context = builder.context;
        logger = builder.logger;
        authConfig = builder.authConfig;
        debug = builder.debug;
    }

    public static class b {
        private final Context context;
        private e_2 logger;
        private t_2 authConfig;
        private boolean debug;

        public b(Context context) {
            this.context = context.getApplicationContext();
        }

        public b a(e_2 logger) {
            this.logger = logger;
            return this;
        }

        public b a(t_2 authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public b a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public w_2 a() {
            return new w_2(this);
        }
    }
}
