/*
 * Carries three free-text education fields that Gson maps by their serialized names. A User holds
 * one, and User.getSchool falls back to this school when the user's own school field is null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's education, sent to /api/v1/user/education/update.
 */
public class Education {
    @SerializedName("school")
    public String school;

    @SerializedName("concentration")
    public String concentration;

    @SerializedName("degree")
    public String degree;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}
