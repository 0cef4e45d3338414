// Stand-in for the camera-fragment library (not served; a device): the controls listener.
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentControlsListener {
    void setMediaActionSwitchVisible(boolean visible);

    /** Unlocks the controls. */
    void unLockControls();

    /** Locks the controls. */
    void lockControls();

    void allowCameraSwitching(boolean allow);

    void allowRecord(boolean allow);
}
