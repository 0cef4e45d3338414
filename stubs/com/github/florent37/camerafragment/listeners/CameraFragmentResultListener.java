// Stand-in for the camera-fragment library (not served; a device): the result listener.
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentResultListener {
    /** A video was recorded into filePath. */
    void onVideoRecorded(String filePath);

    /** A photo was taken into filePath. */
    void onPhotoTaken(byte[] bytes, String filePath);
}
