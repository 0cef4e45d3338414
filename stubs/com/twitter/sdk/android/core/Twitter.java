// Stand-in for the Twitter kit (not served): the kit's start, initialize(config); with no Twitter server
// there is nothing to set up.
package com.twitter.sdk.android.core;

public final class Twitter {
    private Twitter() {
    }

    public static void initialize(TwitterConfig config) {
    }
}
