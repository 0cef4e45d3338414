package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** A profession a user or a gig names (backend /api/v1/professions). */
public class Profession extends NamedItem {
    public int getProfessionId() {
        return id;
    }

    public static final Parcelable.Creator<Profession> CREATOR = new Parcelable.Creator<Profession>() {
        @Override
        public Profession createFromParcel(Parcel in) {
            // Expects the parcel to hold the profession as one JSON string, which Gson turns back
            // into a Profession.
            return new Gson().fromJson(in.readString(), Profession.class);
        }

        @Override
        public Profession[] newArray(int size) {
            return new Profession[size];
        }
    };
}
