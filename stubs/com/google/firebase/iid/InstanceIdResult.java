// Stand-in for Firebase instance id (not served): this app instance's push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
