package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * What Interest, Profession and HashTag share: an id and a name from the backend. Parcelled as its JSON; equal when of
 * the same class with the same id and name.
 */
public abstract class NamedItem implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** The name, as the lists of these show it. */
    @Override
    public String toString() {
        // A null name gives null here.
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Comparing classes keeps an Interest and a HashTag with the same id and name unequal.
        return other != null && other.getClass() == getClass() && id == ((NamedItem) other).id
                && Objects.equals(name, ((NamedItem) other).name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items hash alike.
        return Objects.hash(id, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes in as JSON, and each subclass's CREATOR parses it back. A field
        // Gson does not write, such as a transient one, does not survive.
        dest.writeString(new Gson().toJson(this));
    }
}
