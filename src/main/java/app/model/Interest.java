/*
 * Rebuilds an interest from the JSON string NamedItem writes to the parcel, using Gson.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** An interest a user picks for the profile (backend /api/v1/interests). */
public class Interest extends NamedItem {
    /**
     * Returns the same value as getId, under the name callers use for interests.
     */
    public int getInterestId() {
        return id;
    }

    public static final Parcelable.Creator<Interest> CREATOR = new Parcelable.Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Interest.class);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };
}
