/*
 * Gson reads the data array of past searches into a list that stays null when the array is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's past searches.
 */
public class SearchHistoryResponse {
    @SerializedName("data")
    public List<SearchHistory> data;

    public List<SearchHistory> getData() {
        return data;
    }
}
