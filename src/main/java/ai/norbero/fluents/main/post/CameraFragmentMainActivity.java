package ai.norbero.fluents.main.post;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.github.florent37.camerafragment.CameraFragment;
import com.github.florent37.camerafragment.CameraFragmentApi;
import com.github.florent37.camerafragment.configuration.Configuration;
import com.github.florent37.camerafragment.listeners.CameraFragmentControlsListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultAdapter;
import com.github.florent37.camerafragment.listeners.CameraFragmentStateListener;
import com.github.florent37.camerafragment.listeners.CameraFragmentVideoRecordTextListener;
import com.github.florent37.camerafragment.widgets.CameraSettingsView;
import com.github.florent37.camerafragment.widgets.CameraSwitchView;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;
import com.github.florent37.camerafragment.widgets.MediaActionSwitchView;
import com.github.florent37.camerafragment.widgets.RecordButton;

import java.io.File;
import java.util.HashMap;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraFragmentMainActivity
        extends AppCompatActivity {
    public static final boolean ENABLED = true;
    public static final int REQUEST_CODE = 33333;
    @NotNull
    public static final String EXTRA_FILE_PATH = "RESULT_CAMERA_FILE_PATH";
    @NotNull
    public static final String EXTRA_FILE_TYPE = "RESULT_CAMERA_FILE_TYPE";
    @NotNull
    public static final String CAMERA_FRAGMENT_TAG = "camera";
    public HashMap viewCache;

    private final void addCamera() {
        CameraFragment cameraFragment = CameraFragment.newInstance(new Configuration.Builder().setCamera(Configuration.CAMERA_FACE_REAR).build());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, cameraFragment, CAMERA_FRAGMENT_TAG)
                .commit();

        cameraFragment.setStateListener(new CameraFragmentStateListener()
        {
            public void onCurrentCameraBack()
            {
                ((CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView)).displayBackCamera();
            }

            public void onCurrentCameraFront()
            {
                ((CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView)).displayFrontCamera();
            }

            public void onRecordStateVideoReadyForRecord()
            {
                ((RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton)).displayVideoRecordStateReady();
            }

            public void onRecordStateVideoInProgress()
            {
                ((RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton)).displayVideoRecordStateInProgress();
            }

            public void onStopVideoRecord()
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordSizeText);
                recordSizeText.setVisibility(View.GONE);
                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this.findCachedView(R.id.settingsView);
                settingsView.setVisibility(View.VISIBLE);
            }

            public void onFlashAuto()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView)).displayFlashAuto();
            }

            public void onCameraSetupForPhoto()
            {
                ((MediaActionSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.mediaActionSwitchView)).displayActionWillSwitchVideo();
                ((RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton)).displayPhotoState();
                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView);
                flashSwitchView.setVisibility(View.VISIBLE);
            }

            public void onStartVideoRecord(@NotNull File outputFile)
            {
            }

            public void onFlashOn()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView)).displayFlashOn();
            }

            public void onFlashOff()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView)).displayFlashOff();
            }

            public void onRecordStatePhoto()
            {
                ((RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton)).displayPhotoState();
            }

            public void onCameraSetupForVideo()
            {
                ((MediaActionSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.mediaActionSwitchView)).displayActionWillSwitchPhoto();
                ((RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton)).displayVideoRecordStateReady();
                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView);
                flashSwitchView.setVisibility(View.GONE);
            }

            public void shouldRotateControls(int degrees)
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView);
                cameraSwitchView.setRotation(degrees);

                MediaActionSwitchView mediaActionSwitchView = (MediaActionSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.mediaActionSwitchView);
                mediaActionSwitchView.setRotation(degrees);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView);
                flashSwitchView.setRotation(degrees);

                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordDurationText);
                recordDurationText.setRotation(degrees);

                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordSizeText);
                recordSizeText.setRotation(degrees);
            }
        });

        cameraFragment.setControlsListener(new CameraFragmentControlsListener()
        {
            public void allowCameraSwitching(boolean enable)
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView);
                cameraSwitchView.setVisibility(enable ? View.VISIBLE : View.GONE);
            }

            public void allowRecord(boolean enable)
            {
                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton);
                recordButton.setEnabled(enable);
            }

            public void setMediaActionSwitchVisible(boolean enable)
            {
                MediaActionSwitchView mediaActionSwitchView = (MediaActionSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.mediaActionSwitchView);
                mediaActionSwitchView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            }

            public void lockControls()
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView);
                cameraSwitchView.setEnabled(false);

                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton);
                recordButton.setEnabled(false);

                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this.findCachedView(R.id.settingsView);
                settingsView.setEnabled(false);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView);
                flashSwitchView.setEnabled(false);
            }

            public void unLockControls()
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.cameraSwitchView);
                cameraSwitchView.setEnabled(true);

                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this.findCachedView(R.id.recordButton);
                recordButton.setEnabled(true);

                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this.findCachedView(R.id.settingsView);
                settingsView.setEnabled(true);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this.findCachedView(R.id.flashSwitchView);
                flashSwitchView.setEnabled(true);
            }
        });

        cameraFragment.setTextListener(new CameraFragmentVideoRecordTextListener()
        {
            public void setRecordSizeTextVisible(boolean show)
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordSizeText);
                recordSizeText.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            public void setRecordDurationTextVisible(boolean show)
            {
                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordDurationText);
                recordDurationText.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            public void setRecordDurationText(@NotNull String text)
            {
                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordDurationText);
                recordDurationText.setText(text);
            }

            public void setRecordSizeText(long sizeMb, @NotNull String text)
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this.findCachedView(R.id.recordSizeText);
                recordSizeText.setText(text);
            }
        });
    }

    private final CameraFragmentApi getCameraFragment()
    {
        return (CameraFragmentApi) getSupportFragmentManager().findFragmentByTag(CAMERA_FRAGMENT_TAG);
    }

    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        addCamera();

        ((CameraSettingsView)findCachedView(R.id.settingsView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = getCameraFragment();
                if (cameraFragment != null) {
                    cameraFragment.openSettingDialog();
                }
            }
        });
        ((FlashSwitchView)findCachedView(R.id.flashSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = getCameraFragment();
                if (cameraFragment != null) {
                    cameraFragment.toggleFlashMode();
                }
            }
        });
        ((CameraSwitchView)findCachedView(R.id.cameraSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = getCameraFragment();
                if (cameraFragment != null) {
                    cameraFragment.switchCameraTypeFrontBack();
                }
            }
        });
        ((MediaActionSwitchView)findCachedView(R.id.mediaActionSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = getCameraFragment();
                if (cameraFragment != null) {
                    cameraFragment.switchActionPhotoVideo();
                }
            }
        });
        ((RecordButton)findCachedView(R.id.recordButton)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = getCameraFragment();
                if (cameraFragment != null) {
                    cameraFragment.takePhotoOrCaptureVideo(new CameraFragmentResultAdapter()
                    {
                        public void onVideoRecorded(@Nullable String filePath)
                        {
                            super.onVideoRecorded(filePath);
                            if (filePath != null)
                            {
                                Intent data = new Intent();
                                data.putExtra(EXTRA_FILE_TYPE, true);
                                data.putExtra(EXTRA_FILE_PATH, filePath);

                                CameraFragmentMainActivity.this.setResult(Activity.RESULT_OK, data);
                                CameraFragmentMainActivity.this.finish();
                            }
                        }

                        public void onPhotoTaken(@Nullable byte[] photoData, @Nullable String filePath)
                        {
                            super.onPhotoTaken(photoData, filePath);
                            if (filePath != null)
                            {
                                Intent data = new Intent();
                                data.putExtra(EXTRA_FILE_TYPE, false);
                                data.putExtra(EXTRA_FILE_PATH, filePath);

                                CameraFragmentMainActivity.this.setResult(Activity.RESULT_OK, data);
                                CameraFragmentMainActivity.this.finish();
                            }
                        }
                    }, null, null);
                }
            }
        });
        LogUtils.d(getIntent());
        if (getIntent().getBooleanExtra(EXTRA_FILE_TYPE, true)) {
            new Handler().postDelayed(new Runnable()
            {
                public final void run()
                {
                    CameraFragmentApi cameraFragment = getCameraFragment();
                    if (cameraFragment != null) {
                        cameraFragment.switchActionPhotoVideo();
                    }
                }
            }, 300L);
        }
    }

    public void clearViewCache()
    {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedView(int viewId)
    {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
