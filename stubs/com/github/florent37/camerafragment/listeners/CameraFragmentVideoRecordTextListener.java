// Stand-in for the camera-fragment library (not served; a device): the record text listener.
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentVideoRecordTextListener {
    void setRecordDurationTextVisible(boolean visible);

    void setRecordDurationText(String text);

    /** Shows or hides the recording's size (the stand-in camera does not report it). */
    void setRecordSizeTextVisible(boolean visible);

    /** The recording's size (the stand-in camera does not report it). */
    void setRecordSizeText(long size, String text);
}
