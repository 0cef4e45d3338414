/*
 * Saves a post from the create or edit screen: createPost shows loading, uploads every media entry
 * of the post in list order, then passes the post to PostActions.savePost. Each uploaded file is
 * sorted by its isVideo flag. Videos go to the video list and also get a thumbnail made and
 * uploaded. Images go to the image list. The upload chain moves forward through nested callbacks,
 * with no loop. editPost sets isEditMode before it delegates to createPost, and savePost forwards
 * that flag. A successful save reaches the view through onPostSavedSuccess, and upload or save
 * failures reach it through onFailUploaded.
 */
package app.main.post;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import ai.norbero.fluents.R;

import app.account.CommonManager;
import app.account.PostActions;
import app.base.fragment.BasePresenter;
import app.model.ApiResponse;
import app.model.GigCrudResponse;
import app.model.PostApi;
import app.ui.helpers.AppLog;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CreatePostPresenter extends BasePresenter<PostCreateView> {
    /**
     * Set only by editPost and read only when savePost forwards it as the first argument of
     * PostActions.savePost.
     */
    private boolean isEditMode;
    
    public CreatePostPresenter(@NotNull Context context) {
        super(context);
    }
    
    private final void notifyPostSaved(boolean success, GigCrudResponse it) {
        // Loading is hidden on both branches, but only while a view is attached.
        ifViewAttached(view -> {
            if (success) {
                view.onPostSavedSuccess(it);
                AppLog.logDebug(tag, "Post was saved");
            } else {
                AppLog.logDebug(tag, "Failed to save a post");
            }
            view.hideLoading();
        });
    }
    
    private final void uploadFile(Uri uri, Function2<? super Boolean, ? super ApiResponse.FileData, Unit> callback) {
        // This wraps CommonManager's callback in the caller's callback. The oversize handler never
        // invokes that callback, so an oversized file ends the chain at that item.
        CommonManager.Companion.uploadMediaFile(uri, (isVideo, data) -> callback.invoke(isVideo, data), () -> {
            // The selected file exceeds the allowed upload size
            ifViewAttached(view -> view.onFailUploaded(context.getString(R.string.entity_too_large)));
            return Unit.INSTANCE;
        });
    }
    
    // Uploads the post's media one after another, starting at index i, then runs complete
    private final void uploadMedia(PostApi post, int i, Function0<Unit> complete) {
        ArrayList<String> media = post.getMedia();
        // The list size is read on each step. With two entries, steps run at i=0 and i=1, and
        // complete fires at i=2.
        if (i >= media.size()) {
            complete.invoke();
        } else {
            // Entries are URI strings that are parsed for upload.
            Uri uri = Uri.parse(post.getMedia().get(i));
            uploadFile(uri, (isVideo, data) -> {
                if (isVideo) {
                    post.getVideos().add(data.getUrl());
                    // The next item starts only after the thumbnail upload succeeds; on thumbnail
                    // failure the chain stops and the view is told, as for a failed save.
                    CommonManager.Companion.uploadImageFile(ThumbnailUtils.createVideoThumbnail(post.getMedia().get(i), MediaStore.Images.Thumbnails.MINI_KIND), thumb -> {
                        post.getThumbnail().add(thumb.getUrl());
                        AppLog.logDebug(tag, "Thumb " + thumb.getUrl() + " was saved");
                        uploadMedia(post, i + 1, complete);
                        return Unit.INSTANCE;
                    }, () -> {
                        ifViewAttached(view -> PostCreateView.PostCreateViewDefaults.onFailUploaded$default(view, null, 1, null));
                        return Unit.INSTANCE;
                    });
                } else {
                    // Images need no thumbnail, so the next item starts as soon as the URL is
                    // recorded.
                    post.getImages().add(data.getUrl());
                    uploadMedia(post, i + 1, complete);
                }
                return Unit.INSTANCE;
            });
        }
    }
    
    private final void savePost(PostApi post) {
        // On error the view gets onFailUploaded with an empty message, by way of the defaults
        // helper.
        ifViewAttached(view -> PostActions.INSTANCE.savePost(isEditMode, post, response -> {
            notifyPostSaved(true, response);
            return Unit.INSTANCE;
        }, error -> {
            PostCreateView.PostCreateViewDefaults.onFailUploaded$default(view, null, 1, null);
            return Unit.INSTANCE;
        }));
    }
    
    public final void createPost(@NotNull PostApi post) {
        // Nothing happens, not even showing loading, unless isReady holds.
        if (isReady()) {
            ifViewAttached(view -> {
                view.showLoading();
                Collection<String> media = post.getMedia();
                // A null or empty media list skips uploading and saves at once. Otherwise savePost
                // runs only after the last item is uploaded.
                if (media != null && !media.isEmpty()) {
                    uploadMedia(post, 0, () -> {
                        savePost(post);
                        return Unit.INSTANCE;
                    });
                } else {
                    savePost(post);
                }
            });
        }
    }
    
    public final void editPost(@NotNull PostApi post) {
        // The flag must be set before createPost, because the save step reads it.
        isEditMode = true;
        createPost(post);
    }
}
