// Stand-in for blankj utilcode's ImageUtils (not served) under its shrunk name: decode, re-compress
// and encode bitmaps with the framework.
package j.d.a.c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class a0 {
    private a0() {
    }

    public static Bitmap c(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap b(Bitmap src, int quality) {
        if (src == null) {
            return null;
        }
        byte[] bytes = encode(src, Bitmap.CompressFormat.JPEG, quality);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] a(Bitmap bitmap, Bitmap.CompressFormat format) {
        return bitmap == null ? null : encode(bitmap, format, 100);
    }

    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
