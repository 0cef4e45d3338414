package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Users the backend recommends to the signed-in user.
 */
public class RecommendResponse {
    @SerializedName("data")
    public List<User> data;

    public List<User> getData() {
        // Null when the response has no "data" key, so callers must check before looping.
        return data;
    }
}
