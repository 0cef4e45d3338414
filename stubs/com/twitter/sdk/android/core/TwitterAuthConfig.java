// Stand-in for the Twitter kit (not served): the app's consumer key and secret (no server reads them).
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
