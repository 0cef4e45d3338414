// Stand-in for the Twitter kit (not served): the kit's logger, at a log level (the stand-in logs nothing).
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public DefaultLogger(int logLevel) {
    }
}
