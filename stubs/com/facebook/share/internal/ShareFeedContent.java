// Stand-in for the Facebook SDK's feed share content (not in the served facebook-share).
package com.facebook.share.internal;

import android.net.Uri;

public final class ShareFeedContent {
    private final Uri contentUrl;
    private final String link;
    private final String linkCaption;

    private ShareFeedContent(Builder builder) {
        contentUrl = builder.contentUrl;
        link = builder.link;
        linkCaption = builder.linkCaption;
    }

    public static final class Builder {
        private Uri contentUrl;
        private String link;
        private String linkCaption;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setLinkCaption(String linkCaption) {
            this.linkCaption = linkCaption;
            return this;
        }

        public ShareFeedContent build() {
            return new ShareFeedContent(this);
        }
    }
}
