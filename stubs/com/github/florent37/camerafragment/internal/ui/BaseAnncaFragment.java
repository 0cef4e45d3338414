// Stand-in for the camera-fragment library (not served; a device): the camera fragment's body.
// There is no camera here: the preview is a plain dark area, a photo is a small grey JPEG
// file and a recording an empty .mp4 file, each handed to the result listener by its path.
package com.github.florent37.camerafragment.internal.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.florent37.camerafragment.CameraFragmentApi;
import com.github.florent37.camerafragment.listeners.CameraFragmentControlsListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentStateListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentVideoRecordTextListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BaseAnncaFragment extends Fragment implements CameraFragmentApi {
    private CameraFragmentStateListener state;
    private CameraFragmentControlsListener controls;
    private CameraFragmentVideoRecordTextListener text;
    private boolean video;
    private boolean front;
    private boolean recording;
    private int flash;
    private File recordFile;

    public void setStateListener(CameraFragmentStateListener stateListener) {
        state = stateListener;
    }

    public void setControlsListener(CameraFragmentControlsListener controlsListener) {
        controls = controlsListener;
    }

    public void setTextListener(CameraFragmentVideoRecordTextListener textListener) {
        text = textListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    @Override
    public void onStart() {
        super.onStart();
        state.onCurrentCameraBack();
        state.onCameraSetupForPhoto();
        state.onFlashAuto();
        controls.unLockControls();
    }

    /**
     * Empty here, whereas the library opens a dialog for choosing photo and video quality.
     */
    @Override
    public void openSettingDialog() {
    }

    @Override
    public void toggleFlashMode() {
        flash = (flash + 1) % 3;
        if (flash == 0) {
            state.onFlashAuto();
        } else if (flash == 1) {
            state.onFlashOn();
        } else {
            state.onFlashOff();
        }
    }

    @Override
    public void switchActionPhotoVideo() {
        if (recording) {
            return;
        }
        video = !video;
        if (video) {
            state.onCameraSetupForVideo();
        } else {
            state.onCameraSetupForPhoto();
        }
    }

    @Override
    public void switchCameraTypeFrontBack() {
        front = !front;
        if (front) {
            state.onCurrentCameraFront();
        } else {
            state.onCurrentCameraBack();
        }
    }

    @Override
    public void takePhotoOrCaptureVideo(CameraFragmentResultListener resultListener, String directoryPath, String fileName) {
        File folder = directoryPath != null ? new File(directoryPath) : requireContext().getCacheDir();
        long now = System.currentTimeMillis();
        if (!video) {
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File file = new File(folder, fileName != null ? fileName : "photo_" + now + ".jpg");
            write(file, bytes.toByteArray());
            resultListener.onPhotoTaken(bytes.toByteArray(), file.getPath());
        } else if (!recording) {
            recording = true;
            recordFile = new File(folder, fileName != null ? fileName : "video_" + now + ".mp4");
            state.onStartVideoRecord(recordFile);
            state.onRecordStateVideoInProgress();
            controls.setMediaActionSwitchVisible(false);
            text.setRecordDurationTextVisible(true);
            // The text stays at 00:00, whereas the library keeps updating the duration while it
            // records.
            text.setRecordDurationText("00:00");
        } else {
            recording = false;
            write(recordFile, new byte[0]);
            state.onStopVideoRecord();
            state.onRecordStateVideoReadyForRecord();
            controls.setMediaActionSwitchVisible(true);
            text.setRecordDurationTextVisible(false);
            resultListener.onVideoRecorded(recordFile.getPath());
        }
    }

    private static void write(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
