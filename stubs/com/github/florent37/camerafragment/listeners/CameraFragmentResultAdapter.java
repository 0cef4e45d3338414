// Stand-in for the camera-fragment library (not served; a device): the result listener that does nothing
// with a result unless its methods are overridden.
package com.github.florent37.camerafragment.listeners;

public class CameraFragmentResultAdapter implements CameraFragmentResultListener {
    /** A video was recorded into filePath. */
    @Override
    public void onVideoRecorded(String filePath) {
    }

    /** A photo was taken into filePath. */
    @Override
    public void onPhotoTaken(byte[] bytes, String filePath) {
    }
}
