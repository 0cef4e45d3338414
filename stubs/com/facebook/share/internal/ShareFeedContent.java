// Stand-in for the Facebook SDK's feed share content (a sharing service; the served SDK of the code's era
// is built on android.support): the builder the app calls; nothing here shares anything.
package com.facebook.share.internal;

import android.net.Uri;

public final class ShareFeedContent {
    private ShareFeedContent() {
    }

    public static final class Builder {
        /**
         * Values are dropped here; the SDK's builder keeps them.
         */
        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public Builder setLink(String link) {
            return this;
        }

        public Builder setLinkCaption(String linkCaption) {
            return this;
        }

        public ShareFeedContent build() {
            return new ShareFeedContent();
        }
    }
}
