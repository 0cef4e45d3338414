// Stand-in for the camera-fragment library (not served; a device) under its shrunk names: the camera
// fragment. There is no camera here: the preview is a plain dark area, a photo is a small grey JPEG
// file and a recording an empty .mp4 file, each handed to the result listener by its path.
package j.g.b.a.f.e;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import j.g.b.a.g.e_2;
import j.g.b.a.g.g_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a extends Fragment implements j.g.b.a.c {
    private e_2 state;
    private j.g.b.a.g.a controls;
    private g_2 text;
    private boolean video;
    private boolean front;
    private boolean recording;
    private int flash;
    private File recordFile;

    public void a(e_2 stateListener) {
        state = stateListener;
    }

    public void a(j.g.b.a.g.a controlsListener) {
        controls = controlsListener;
    }

    public void a(g_2 textListener) {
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
        state.a();
        state.b();
        state.c();
        controls.b();
    }

    @Override
    public void P() {
    }

    @Override
    public void Q() {
        flash = (flash + 1) % 3;
        if (flash == 0) {
            state.c();
        } else if (flash == 1) {
            state.i();
        } else {
            state.j();
        }
    }

    @Override
    public void L() {
        if (recording) {
            return;
        }
        video = !video;
        if (video) {
            state.h();
        } else {
            state.b();
        }
    }

    @Override
    public void R() {
        front = !front;
        if (front) {
            state.g();
        } else {
            state.a();
        }
    }

    @Override
    public void a(j.g.b.a.g.c resultListener, String directory, String fileName) {
        File folder = directory != null ? new File(directory) : requireContext().getCacheDir();
        long now = System.currentTimeMillis();
        if (!video) {
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File file = new File(folder, fileName != null ? fileName : "photo_" + now + ".jpg");
            write(file, bytes.toByteArray());
            resultListener.a(bytes.toByteArray(), file.getPath());
        } else if (!recording) {
            recording = true;
            recordFile = new File(folder, fileName != null ? fileName : "video_" + now + ".mp4");
            state.a(recordFile);
            state.e();
            controls.c(false);
            text.b(true);
            text.a("00:00");
        } else {
            recording = false;
            write(recordFile, new byte[0]);
            state.d();
            state.f();
            controls.c(true);
            text.b(false);
            resultListener.a(recordFile.getPath());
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
