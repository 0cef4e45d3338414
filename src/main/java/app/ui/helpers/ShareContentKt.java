/*
 * Builds share payloads for a post or gig from their text and the link AndroidUtils returns for
 * their id: plain text for general sharing, and a Facebook feed content object for posts.
 */
package app.ui.helpers;

import android.net.Uri;

import app.model.GigItem;
import app.model.Post;

import com.facebook.share.internal.ShareFeedContent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ShareContentKt {
    @NotNull
    public static final String getPostContent(@NotNull Object $receiver, @NotNull Post post) {
        // The receiver is only null-checked and never read; each check throws when its argument is
        // null.
        Intrinsics.checkParameterIsNotNull($receiver, "$this$getPostContent");
        Intrinsics.checkParameterIsNotNull(post, "post");
        // Body first, then a newline, then the link, e.g. body Hello gives "Hello" with the link
        // on the next line.
        return post.getBody() + "\n" + AndroidUtils.INSTANCE.getPostUrl(post.getId());
    }

    @NotNull
    public static final ShareFeedContent getPostFbContent(@NotNull Object $receiver, @NotNull Post post) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$getPostFbContent");
        Intrinsics.checkParameterIsNotNull(post, "post");
        // The same link serves as content URL and as link, with the post body as caption.
        ShareFeedContent content = new ShareFeedContent.Builder()
                .setContentUrl(Uri.parse(AndroidUtils.INSTANCE.getPostUrl(post.getId()))).setLink(AndroidUtils.INSTANCE.getPostUrl(post.getId()))
                .setLinkCaption(post.getBody())
                .build();
        Intrinsics.checkExpressionValueIsNotNull(content, "ShareFeedContent.Builder\u2026y())\n            .build()");
        return content;
    }

    @NotNull
    public static final String getGigContent(@NotNull Object $receiver, @NotNull GigItem post) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$getGigContent");
        Intrinsics.checkParameterIsNotNull(post, "post");
        return post.getTitle() + "\n" + AndroidUtils.INSTANCE.getGigUrl(post.getId());
    }
}
