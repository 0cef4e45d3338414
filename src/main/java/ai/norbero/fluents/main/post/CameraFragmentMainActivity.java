package ai.norbero.fluents.main.post;

import ai.norbero.fluents.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.generated.resources.AppResources;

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

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \n2\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\n\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0014\u00a8\u0006\u000b", d2 = {"Lai/norbero/fluents/main/post/CameraFragmentMainActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "addCamera", "", "getCameraFragment", "Lcom/github/florent37/camerafragment/CameraFragmentApi;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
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
    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;

    private final void addCamera() {
        CameraFragment cameraFragment = CameraFragment.newInstance(new Configuration.Builder().setCamera(Configuration.CAMERA_FACE_REAR).build());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, cameraFragment, "camera")
                .commit();

        cameraFragment.setStateListener(new CameraFragmentStateListener()
        {
            public void onCurrentCameraBack()
            {
                ((CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView)).displayBackCamera();
            }

            public void onCurrentCameraFront()
            {
                ((CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView)).displayFrontCamera();
            }

            public void onRecordStateVideoReadyForRecord()
            {
                ((RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton)).displayVideoRecordStateReady();
            }

            public void onRecordStateVideoInProgress()
            {
                ((RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton)).displayVideoRecordStateInProgress();
            }

            public void onStopVideoRecord()
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordSizeText);
                recordSizeText.setVisibility(8);
                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.settingsView);
                settingsView.setVisibility(0);
            }

            public void onFlashAuto()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView)).displayFlashAuto();
            }

            public void onCameraSetupForPhoto()
            {
                ((MediaActionSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.mediaActionSwitchView)).displayActionWillSwitchVideo();
                ((RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton)).displayPhotoState();
                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView);
                flashSwitchView.setVisibility(0);
            }

            public void onStartVideoRecord(@NotNull File outputFile)
            {
            }

            public void onFlashOn()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView)).displayFlashOn();
            }

            public void onFlashOff()
            {
                ((FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView)).displayFlashOff();
            }

            public void onRecordStatePhoto()
            {
                ((RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton)).displayPhotoState();
            }

            public void onCameraSetupForVideo()
            {
                ((MediaActionSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.mediaActionSwitchView)).displayActionWillSwitchPhoto();
                ((RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton)).displayVideoRecordStateReady();
                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView);
                flashSwitchView.setVisibility(8);
            }

            public void shouldRotateControls(int degrees)
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView);
                cameraSwitchView.setRotation(degrees);

                MediaActionSwitchView mediaActionSwitchView = (MediaActionSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.mediaActionSwitchView);
                mediaActionSwitchView.setRotation(degrees);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView);
                flashSwitchView.setRotation(degrees);

                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordDurationText);
                recordDurationText.setRotation(degrees);

                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordSizeText);
                recordSizeText.setRotation(degrees);
            }
        });

        cameraFragment.setControlsListener(new CameraFragmentControlsListener()
        {
            public void allowCameraSwitching(boolean enable)
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView);
                cameraSwitchView.setVisibility(enable ? 0 : 8);
            }

            public void allowRecord(boolean enable)
            {
                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton);
                recordButton.setEnabled(enable);
            }

            public void setMediaActionSwitchVisible(boolean enable)
            {
                MediaActionSwitchView mediaActionSwitchView = (MediaActionSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.mediaActionSwitchView);
                mediaActionSwitchView.setVisibility(enable ? 0 : 4);
            }

            public void lockControls()
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView);
                cameraSwitchView.setEnabled(false);

                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton);
                recordButton.setEnabled(false);

                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.settingsView);
                settingsView.setEnabled(false);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView);
                flashSwitchView.setEnabled(false);
            }

            public void unLockControls()
            {
                CameraSwitchView cameraSwitchView = (CameraSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.cameraSwitchView);
                cameraSwitchView.setEnabled(true);

                RecordButton recordButton = (RecordButton)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordButton);
                recordButton.setEnabled(true);

                CameraSettingsView settingsView = (CameraSettingsView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.settingsView);
                settingsView.setEnabled(true);

                FlashSwitchView flashSwitchView = (FlashSwitchView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.flashSwitchView);
                flashSwitchView.setEnabled(true);
            }
        });

        cameraFragment.setTextListener(new CameraFragmentVideoRecordTextListener()
        {
            public void setRecordSizeTextVisible(boolean show)
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordSizeText);
                recordSizeText.setVisibility(show ? 0 : 8);
            }

            public void setRecordDurationTextVisible(boolean show)
            {
                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordDurationText);
                recordDurationText.setVisibility(show ? 0 : 8);
            }

            public void setRecordDurationText(@NotNull String text)
            {
                TextView recordDurationText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordDurationText);
                recordDurationText.setText(text);
            }

            public void setRecordSizeText(long sizeMb, @NotNull String text)
            {
                TextView recordSizeText = (TextView)CameraFragmentMainActivity.this._$_findCachedViewById(AppResources.ViewIds.recordSizeText);
                recordSizeText.setText(text);
            }
        });
    }

    private final CameraFragmentApi getCameraFragment()
    {
        return (CameraFragmentApi) getSupportFragmentManager().findFragmentByTag("camera");
    }

    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        addCamera();

        ((CameraSettingsView)_$_findCachedViewById(AppResources.ViewIds.settingsView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                if (cameraFragment != null) {
                    cameraFragment.openSettingDialog();
                }
            }
        });
        ((FlashSwitchView)_$_findCachedViewById(AppResources.ViewIds.flashSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                if (cameraFragment != null) {
                    cameraFragment.toggleFlashMode();
                }
            }
        });
        ((CameraSwitchView)_$_findCachedViewById(AppResources.ViewIds.cameraSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                if (cameraFragment != null) {
                    cameraFragment.switchCameraTypeFrontBack();
                }
            }
        });
        ((MediaActionSwitchView)_$_findCachedViewById(AppResources.ViewIds.mediaActionSwitchView)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                if (cameraFragment != null) {
                    cameraFragment.switchActionPhotoVideo();
                }
            }
        });
        ((RecordButton)_$_findCachedViewById(AppResources.ViewIds.recordButton)).setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view)
            {
                CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                if (cameraFragment != null) {
                    cameraFragment.takePhotoOrCaptureVideo(new CameraFragmentResultAdapter()
                    {
                        public void onVideoRecorded(@Nullable String filePath)
                        {
                            super.onVideoRecorded(filePath);
                            if (filePath != null)
                            {
                                Activity activity = CameraFragmentMainActivity.this;

                                Intent data = new Intent();
                                data.putExtra("RESULT_CAMERA_FILE_TYPE", true);
                                data.putExtra("RESULT_CAMERA_FILE_PATH", filePath);

                                activity.setResult(-1, data);
                                CameraFragmentMainActivity.this.finish();
                            }
                        }

                        public void onPhotoTaken(@Nullable byte[] photoData, @Nullable String filePath)
                        {
                            super.onPhotoTaken(photoData, filePath);
                            if (filePath != null)
                            {
                                Activity activity = CameraFragmentMainActivity.this;

                                Intent data = new Intent();
                                data.putExtra("RESULT_CAMERA_FILE_TYPE", false);
                                data.putExtra("RESULT_CAMERA_FILE_PATH", filePath);

                                activity.setResult(-1, data);
                                CameraFragmentMainActivity.this.finish();
                            }
                        }
                    }, null, null);
                }
            }
        });
        LogUtils.d(getIntent());
        if (getIntent().getBooleanExtra("RESULT_CAMERA_FILE_TYPE", true)) {
            new Handler().postDelayed(new Runnable()
            {
                public final void run()
                {
                    CameraFragmentApi cameraFragment = CameraFragmentMainActivity.getCameraFragmentOf(CameraFragmentMainActivity.this);
                    if (cameraFragment != null) {
                        cameraFragment.switchActionPhotoVideo();
                    }
                }
            }, 300L);
        }
    }

    public static final CameraFragmentApi getCameraFragmentOf(CameraFragmentMainActivity receiver)
    {
        return receiver.getCameraFragment();
    }

    public void _$_clearFindViewByIdCache()
    {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId)
    {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public static final class Companion
    {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
