/*
 * Callbacks the post-creation screen implements so its presenter can report uploaded image data,
 * upload failures and the saved post. PostCreateViewDefaults lets Java callers call onFailUploaded
 * without a message, following Kotlin's default-argument calling convention.
 */
package app.main.post;

import app.base.fragment.ScreenView;
import app.model.ApiResponse;
import app.model.GigCrudResponse;

import org.jetbrains.annotations.Nullable;

public interface PostCreateView extends ScreenView {
    
    boolean validate();
    
    void onImageUploaded(@Nullable ApiResponse.FileData data);
    
    void onFailUploaded(@Nullable String message);
    
    void onPostSavedSuccess(@Nullable GigCrudResponse it);
    
    final class PostCreateViewDefaults {
        // Calls onFailUploaded with an empty message when bit 0 of mask is set
        public static void onFailUploaded$default(PostCreateView view, String message, int mask, Object marker) {
            // A non-null marker stands for a super call with default arguments, which this helper
            // cannot make.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailUploaded");
            }
            // With mask 1 the view gets "" whatever message holds. With mask 0 the message passes
            // through unchanged.
            view.onFailUploaded((mask & 1) != 0 ? "" : message);
        }
    }
}
