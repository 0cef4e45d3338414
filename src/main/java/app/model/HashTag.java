/*
 * Rebuilds a hashtag from the JSON string that NamedItem.writeToParcel writes, parsing it with
 * Gson; newArray only allocates an empty array of the given size.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A hashtag of posts and gigs (backend /api/v1/hashtags). */
public class HashTag extends NamedItem {
    public static final Parcelable.Creator<HashTag> CREATOR = new Parcelable.Creator<HashTag>() {
        @Override
        public HashTag createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), HashTag.class);
        }

        @Override
        public HashTag[] newArray(int size) {
            return new HashTag[size];
        }
    };
}
