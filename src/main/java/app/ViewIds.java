package app;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class ViewIds {
    public static final class id {
        public static final int avatar = R.id.avatar;
        public static final int btn_layout = R.id.btn_layout;
        public static final int checkin_btn = R.id.checkin_btn;
        public static final int live_btn = R.id.live_btn;
        public static final int name = R.id.name;
        public static final int photo_btn = R.id.photo_btn;
    }
}
