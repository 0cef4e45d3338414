// Stand-in for the camera-fragment library (not served; a device): the camera's controls.
package com.github.florent37.camerafragment;

import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

public interface CameraFragmentApi {
    /** Opens the settings. */
    void openSettingDialog();

    /** Next flash mode: auto, on, off. */
    void toggleFlashMode();

    /** Photo or video. */
    void switchActionPhotoVideo();

    /** Back or front camera. */
    void switchCameraTypeFrontBack();

    /** Takes a photo, or starts and then stops a recording; the file goes to the listener. */
    void takePhotoOrCaptureVideo(CameraFragmentResultListener resultListener, String directoryPath, String fileName);
}
