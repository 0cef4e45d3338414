// Stand-in for the camera-fragment library (not served; a device): the camera fragment and its factory.
package com.github.florent37.camerafragment;

import com.github.florent37.camerafragment.configuration.Configuration;
import com.github.florent37.camerafragment.internal.ui.BaseAnncaFragment;

public class CameraFragment extends BaseAnncaFragment {
    /** A camera fragment set up by the configuration. */
    public static CameraFragment newInstance(Configuration configuration) {
        // The configuration is ignored here; the library passes it on as arguments.
        return new CameraFragment();
    }
}
