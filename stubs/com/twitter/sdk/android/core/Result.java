// Stand-in for the Twitter kit (not served): a success result; data is its data, response the Retrofit
// response it came in (none for a sign-in).
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
