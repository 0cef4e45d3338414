package app.ui.helpers;

import android.net.Uri;

import app.model.GigItem;
import app.model.Post;

import com.facebook.share.internal.ShareFeedContent;

import q.q2.t.i0;

/**
 * Extension functions: the receiver is only null-checked and never used.
 */
public final class ShareContentKt {
    @v.e.b.d
    public static final String getPostContent(@v.e.b.d Object $receiver, @v.e.b.d Post post) {
        i0.f($receiver, "$this$getPostContent");
        i0.f(post, "post");
        // The post body comes first, then its public URL on the next line.
        return post.getBody() + "\n" + AndroidUtils.INSTANCE.getPostUrl(post.getId());
    }

    @v.e.b.d
    public static final ShareFeedContent getPostFbContent(@v.e.b.d Object $receiver, @v.e.b.d Post post) {
        i0.f($receiver, "$this$getPostFbContent");
        i0.f(post, "post");
        // Content URL and link carry the same post URL, and the body becomes the link caption.
        ShareFeedContent content = new ShareFeedContent.Builder()
                .setContentUrl(Uri.parse(AndroidUtils.INSTANCE.getPostUrl(post.getId()))).setLink(AndroidUtils.INSTANCE.getPostUrl(post.getId()))
                .setLinkCaption(post.getBody())
                .build();
        i0.a(content, "ShareFeedContent.Builder\u2026y())\n            .build()");
        return content;
    }

    @v.e.b.d
    public static final String getGigContent(@v.e.b.d Object $receiver, @v.e.b.d GigItem post) {
        i0.f($receiver, "$this$getGigContent");
        i0.f(post, "post");
        return post.getTitle() + "\n" + AndroidUtils.INSTANCE.getGigUrl(post.getId());
    }
}
