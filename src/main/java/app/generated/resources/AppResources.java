package app.generated.resources;

import ai.norbero.fluents.R;

/** Aliases of the R values that the views and screens look up. */
public final class AppResources {
    public static final class ViewIds {
        public static final int cameraSwitchView = R.id.cameraSwitchView;
        public static final int flashSwitchView = R.id.flashSwitchView;
        public static final int mediaActionSwitchView = R.id.mediaActionSwitchView;
        public static final int recordButton = R.id.recordButton;
        public static final int recordDurationText = R.id.recordDurationText;
        public static final int recordSizeText = R.id.recordSizeText;
        public static final int settingsView = R.id.settingsView;
    }
}
