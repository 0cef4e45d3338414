// Stand-in for the camera-fragment library (not served; a device): the state listener.
package com.github.florent37.camerafragment.listeners;

import java.io.File;

public interface CameraFragmentStateListener {
    /** Back camera. */
    void onCurrentCameraBack();

    /** Front camera. */
    void onCurrentCameraFront();

    /** Ready to record. */
    void onRecordStateVideoReadyForRecord();

    /** Recording. */
    void onRecordStateVideoInProgress();

    /** Recording stopped. */
    void onStopVideoRecord();

    /** Flash auto. */
    void onFlashAuto();

    /** Photo mode. */
    void onCameraSetupForPhoto();

    /** Recording started into outputFile. */
    void onStartVideoRecord(File outputFile);

    /** Flash on. */
    void onFlashOn();

    /** Flash off. */
    void onFlashOff();

    /** Video mode. */
    void onCameraSetupForVideo();

    /** Ready to take a photo (the stand-in camera does not report it). */
    void onRecordStatePhoto();

    /** The screen turned by degrees (the stand-in camera does not report it). */
    void shouldRotateControls(int degrees);
}
