package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the two backends (ApiUtils BASE_URL and BASE_URL_2), with Gson
 * reading and writing the bodies.
 */
public final class ApiRetrofit2 {
    private ApiRetrofit2() {
    }

    /**
     * Each call builds a new Retrofit instance, so callers keep the one they need.
     */
    public static Retrofit getClient(String baseUrl, Context context) {
        // Replies come back on the main thread, as Retrofit does on a device.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    /**
     * Builds exactly what getClient builds; both backends are set up alike.
     */
    public static Retrofit getClient2(String baseUrl, Context context) {
        return getClient(baseUrl, context);
    }
}
