// Stand-in for the Twitter kit (not served): the signed-in account's profile.
package com.twitter.sdk.android.core.services;

import j.w.a.a.a.c;
import j.w.a.a.a.e0.b0;

public interface AccountService {
    c<b0> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
