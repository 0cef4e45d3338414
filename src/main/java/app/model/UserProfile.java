/*
 * Models a user profile read from and written to JSON, with Gson mapping each field to the
 * snake_case key in its annotation. Most fields are nullable strings, including dates and the
 * active flag, kept exactly as received. interests and professions are integer lists, and socials
 * is a list of SocialAccount. id and require_update_info are marked to be read but not written by
 * a Gson that honours @Expose. Accessors read and write fields directly with no validation, and
 * toString dumps everything as JSON.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserProfile {


    @Nullable
    public final List<SocialAccount> getSocials() {
        return socials;
    }

    @Nullable
    public final String getUserType() {
        return userType;
    }

    @Nullable
    public final String getUsername() {
        return username;
    }

    @Nullable
    public final String getWebsite() {
        return website;
    }

    /**
     * Returns the raw "is_active" string; nothing here converts it to a boolean.
     */
    @Nullable
    public final String getIsActive() {
        return isActive;
    }


    /**
     * TextUtils.equals is null-safe, so a null userType gives false. Only the exact string "1"
     * matches, so " 1" or "01" return false.
     */
    public final boolean isUserTypeOne() {
        return TextUtils.equals(userType, "1");
    }


    /**
     * False unless the parsed reply carries true or the setter is called.
     */
    public final boolean isRequireUpdateInfo() {
        return requireUpdateInfo;
    }

    public final void setRequireUpdateInfo(boolean requireUpdateInfo) {
        this.requireUpdateInfo = requireUpdateInfo;
    }

    @Expose(serialize = false)
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("user_type")
    public String userType;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("brand_name")
    public String brandName;
    @Expose
    @SerializedName("full_name")
    public String fullName;
    /**
     * Kept as the string the server sends; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("date_of_birth")
    public String dateOfBirth;
    @Expose
    @SerializedName("gender")
    public String gender;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("company")
    public String company;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("avatar")
    public String avatar;
    @Expose
    @SerializedName("cover_photo")
    public String coverPhoto;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * created_at, updated_at and deleted_at likewise stay unparsed strings, so nothing here orders
     * or compares them as dates.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    @Expose
    @SerializedName("deleted_at")
    public String deletedAt;
    @Expose
    @SerializedName("last_login")
    public String lastLogin;
    @Expose
    @SerializedName("ip")
    public String ip;
    /**
     * Stored as a string rather than a boolean, so callers must compare it as text.
     */
    @Expose
    @SerializedName("is_active")
    public String isActive;
    @Expose(serialize = false)
    @SerializedName("require_update_info")
    public boolean requireUpdateInfo;
    @Expose
    @SerializedName("sns_account_id")
    public String snsAccountId;
    @Expose
    @SerializedName("sns_access_token")
    public String snsAccessToken;
    /**
     * Primitive, so a missing "social_type" reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    @Expose
    @SerializedName("social_type")
    public int socialType;
    @Expose
    @SerializedName("website")
    public String website;
    /**
     * Nested object built by Gson from "education", null when that key is absent.
     */
    @Expose
    @SerializedName("education")
    public Education education;
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("about")
    public String about;
    /**
     * Read from the key "user_socials". It is null, not an empty list, when that key is missing.
     */
    @Expose
    @SerializedName("user_socials")
    public List<SocialAccount> socials;
    /**
     * The JSON key is the singular "interest" although the field holds a list; "profession" below
     * follows the same pattern.
     */
    @Expose
    @SerializedName("interest")
    public List<Integer> interests;
    @Expose
    @SerializedName("profession")
    public List<Integer> professions;

    @Nullable
    public final String getAvatar() {
        return avatar;
    }

    @Nullable
    public final String getBrandName() {
        return brandName;
    }

    public final void setBrandName(@Nullable String brandName) {
        this.brandName = brandName;
    }

    @Nullable
    public final String getCompany() {
        return company;
    }

    @Nullable
    public final String getCountry() {
        return country;
    }

    @Nullable
    public final String getCoverPhoto() {
        return coverPhoto;
    }

    @Nullable
    public final String getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    @Nullable
    public final String getDeletedAt() {
        return deletedAt;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public final String getFirstName() {
        return firstName;
    }

    @Nullable
    public final String getFullName() {
        return fullName;
    }

    @Nullable
    public final String getGender() {
        return gender;
    }

    public final void setLastLogin(@Nullable String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public final void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public final String getLastName() {
        return lastName;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    @Nullable
    public final String getLocation() {
        return location;
    }

    public final void setSnsAccountId(@Nullable String snsAccountId) {
        this.snsAccountId = snsAccountId;
    }

    public final void setUpdatedAt(@Nullable String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUserType(@Nullable String userType) {
        this.userType = userType;
    }

    public final void setUsername(@Nullable String username) {
        this.username = username;
    }

    @Nullable
    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public final void setIsActive(@Nullable String isActive) {
        this.isActive = isActive;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    @Nullable
    public final List<Integer> getInterests() {
        return interests;
    }

    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final void setCoverPhoto(@Nullable String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public final void setCreatedAt(@Nullable String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDateOfBirth(@Nullable String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setDeletedAt(@Nullable String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final Education getEducation() {
        return education;
    }

    @Nullable
    public final String getEmail() {
        return email;
    }

    public final void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    public final void setIp(@Nullable String ip) {
        this.ip = ip;
    }

    @Nullable
    public final String getIp() {
        return ip;
    }

    @Nullable
    public final String getLastLogin() {
        return lastLogin;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    @Nullable
    public final String getLink() {
        return link;
    }

    public final void setSnsAccessToken(@Nullable String snsAccessToken) {
        this.snsAccessToken = snsAccessToken;
    }

    @Nullable
    public final List<Integer> getProfessions() {
        return professions;
    }

    @Nullable
    public final String getSnsAccessToken() {
        return snsAccessToken;
    }

    @Nullable
    public final String getSnsAccountId() {
        return snsAccountId;
    }

    public final int getSocialType() {
        return socialType;
    }

    public final void setWebsite(@Nullable String website) {
        this.website = website;
    }

    @Nullable
    public final String getAbout() {
        return about;
    }

    /**
     * List setters store the caller's list reference rather than a copy, so later changes to that
     * list show through this profile.
     */
    public final void setProfessions(@Nullable List<Integer> professions) {
        this.professions = professions;
    }

    public final void setSocials(@Nullable List<SocialAccount> socials) {
        this.socials = socials;
    }

    public final void setAbout(@Nullable String about) {
        this.about = about;
    }

    public final void setEducation(@Nullable Education education) {
        this.education = education;
    }

    public final void setInterests(@Nullable List<Integer> interests) {
        this.interests = interests;
    }

    @Override
    @NotNull
    public String toString() {
        // A plain Gson ignores @Expose, so this output includes id and require_update_info despite
        // serialize = false. Fields holding null are omitted by default.
        return new Gson().toJson(this);
    }
}
