// Shrunk name of Android-Image-Cropper's CropImage (stand-in, com.theartofdev.edmodo.cropper): a(Intent) is getActivityResult.
package j.v.a.a;

import android.content.Intent;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

public class e_2 extends CropImage {
    public static CropImageView.b a(Intent data) {
        return getActivityResult(data);
    }
}
