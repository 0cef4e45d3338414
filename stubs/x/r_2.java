// Shrunk name of retrofit2.Response (final there); delegates to the real response.
package x;

import okhttp3.ResponseBody;

public final class r_2<T> {
    private final retrofit2.Response<T> response;

    public r_2(retrofit2.Response<T> response) {
        this.response = response;
    }

    public T a() {
        return response.body();
    }

    public ResponseBody c() {
        return response.errorBody();
    }

    public String f() {
        return response.message();
    }
}
