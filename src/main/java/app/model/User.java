/*
 * Gson maps the backend's user JSON onto public fields, and derived getters turn them into what
 * screens show. These are a display name chosen by user type and by which name fields are set, a
 * location from city and country, a school from either the flat field or the education object, and
 * a split list of free-text professions. Several getters read the same field under different
 * names, so relationStatus, cover, dob and id each answer more than one call. toString,
 * writeToParcel and CREATOR carry the whole object as one Gson string, including education,
 * interests, professions and social accounts.
 */
package app.model;

import ai.norbero.fluents.R;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A member of the network as the backend sends it (profile, relation to the signed-in user, social
 * accounts); also the body of the register and SNS calls. Parcelled as its JSON.
 */
public class User implements Parcelable {
    @SerializedName("id")
    public int id;

    /** "1" for a fluent (influencer), "2" for a brand. */
    @SerializedName("user_type")
    public String userType;

    @SerializedName("username")
    public String username;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    /**
     * Preferred over first and last name in getName whenever it is non-empty.
     */
    @SerializedName("full_name")
    public String fullName;

    @SerializedName("nickname")
    public String nickname;

    /**
     * Used by getName only when userType is "2" and this is non-empty.
     */
    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("gender")
    public String gender;

    /**
     * Kept as raw text; getDob, getBirthday and getDateOfBirth all return it unparsed.
     */
    @SerializedName("date_of_birth")
    public String dob;

    @SerializedName("country")
    public String country;

    @SerializedName("city")
    public String city;

    /**
     * When non-null it wins in getLocationName, even if empty, so "" hides city and country.
     */
    @SerializedName("location")
    public String location;

    @SerializedName("company")
    public String company;

    /**
     * Preferred by getSchool over education's school whenever it is non-null, even if empty.
     */
    @SerializedName("school")
    public String schoolName;

    @SerializedName("description")
    public String description;

    @SerializedName("about")
    public String about;

    @SerializedName("website")
    public String website;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("cover_photo")
    public String cover;

    @SerializedName("education")
    public Education education;

    @SerializedName("interests")
    public List<Interest> interests;

    @SerializedName("professions")
    public List<Profession> professions;

    /** The profession as free text. */
    @SerializedName("profession")
    public String profession;

    /**
     * One string, not a list, unlike interests and professions.
     */
    @SerializedName("hashtags")
    public String hashtags;

    @SerializedName("user_socials")
    public List<SocialAccount> socialAccounts;

    /** The relation to the signed-in user, an ActionType ordinal (1 = NO_ONE_FOLLOW). */
    @SerializedName("relation_status")
    public int relationStatus = 1;

    @SerializedName("is_followed")
    public boolean isFollowed;

    @SerializedName("is_verified")
    public boolean isVerified;

    /**
     * Gson builds the object with its no-argument constructor, so absent keys keep these initial
     * values: visible stays true and relationStatus stays 1.
     */
    @SerializedName("visible")
    public boolean isVisible = true;

    /** 1 while the backend still needs the profile filled in. */
    @SerializedName("require_update_info")
    public int requireUpdateInfo;

    @SerializedName("sns_account_id")
    public String snsAccountId;

    @SerializedName("sns_access_token")
    public String snsAccessToken;

    @SerializedName("sns_secret_token")
    public String snsSecretToken;

    @SerializedName("social_type")
    public int socialType;

    public boolean isFluent() {
        // Only the exact text "1" counts, so null or any other value is not fluent.
        return "1".equals(userType);
    }

    public boolean isPersonal() {
        // Anything but "2" counts as personal, null included. With userType null, isFluent is
        // false while isPersonal is true.
        return !"2".equals(userType);
    }

    /** A fluent can be invited to a gig. */
    public boolean isInvitable() {
        // Follows isFluent exactly, so the same "1" rule applies.
        return isFluent();
    }

    public boolean isProfileComplete() {
        // Only 0 counts as complete; any other value, not just 1, means incomplete.
        return requireUpdateInfo == 0;
    }

    /** The name shown: a brand's name, else the full name, else first and last name, else the username. */
    public String getName() {
        // The brand name is used only for type "2" and only when it is non-empty; otherwise a
        // brand falls through to the personal names.
        if (!isPersonal() && !TextUtils.isEmpty(brandName)) {
            return brandName;
        }
        if (!TextUtils.isEmpty(fullName)) {
            return fullName;
        }
        // Nulls become empty before joining, and trim removes the lone space, so first "Ann" with
        // a null last name gives "Ann".
        String name = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        // The username is used only when both name parts are empty; if it is also null the result
        // is "", so this method never returns null.
        return name.isEmpty() && username != null ? username : name;
    }

    public boolean hasNickname() {
        // Null and empty nicknames both count as none.
        return !TextUtils.isEmpty(nickname);
    }

    public String getBio() {
        return description;
    }

    public void setBio(String bio) {
        description = bio;
    }

    public String getAvatarUrl() {
        // Returns the same field as getAvatar.
        return avatar;
    }

    public String getCoverUrl() {
        // getCoverUrl, getCoverPhoto and getCover all return the same cover field.
        return cover;
    }

    public String getCoverPhoto() {
        return cover;
    }

    public String getBirthday() {
        // Same dob text as getDob and getDateOfBirth.
        return dob;
    }

    public String getDateOfBirth() {
        return dob;
    }

    public String getLocationName() {
        // A non-null location is returned as-is, even when empty.
        if (location != null) {
            return location;
        }
        // Empty or null parts are skipped: city "Lyon" with a null country gives "Lyon", and
        // neither gives "".
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(city)) parts.add(city);
        if (!TextUtils.isEmpty(country)) parts.add(country);
        return TextUtils.join(", ", parts);
    }

    public String getSchool() {
        if (schoolName != null) {
            return schoolName;
        }
        // Falls back to education's school, then to an empty string, so the result is never null.
        return education != null && education.getSchool() != null ? education.getSchool() : "";
    }

    public String getProfessionText() {
        // Unlike getProfession, a null becomes "".
        return profession == null ? "" : profession;
    }

    /** The free-text professions, one per comma-separated part. */
    public List<String> getSecondaryProfessions() {
        if (profession == null) {
            // Null when there is no free-text profession, but an empty list when it holds only
            // commas or spaces.
            return null;
        }
        List<String> list = new ArrayList<>();
        // Parts are trimmed and blank ones dropped: " Chef, ,Baker " gives ["Chef", "Baker"].
        for (String part : profession.split(",")) {
            if (!part.trim().isEmpty()) list.add(part.trim());
        }
        return list;
    }

    /** The relation status under the names the screens read and write it. */
    public int getFriendStatus() {
        // getFriendStatus, getFollowStatus and getRelationStatus return the same field, and
        // setActionType and setRelationStatus both write it.
        return relationStatus;
    }

    public int getFollowStatus() {
        return relationStatus;
    }

    public void setActionType(int status) {
        relationStatus = status;
    }

    public String getSocialId() {
        // The SNS account id, the same value getSnsAccountId returns.
        return snsAccountId;
    }

    /** The user handed to the profile editor, which loads it by id. */
    public int getSocialUser() {
        return id;
    }

    public List<SocialAccount> getSocialItems() {
        // The same list getSocialAccounts returns; setSocialItems replaces it rather than merging
        // into it.
        return socialAccounts;
    }

    public void setSocialItems(List<SocialAccount> items) {
        socialAccounts = items;
    }

    public int getGenderIcon() {
        // Comparison ignores case; any other gender, or none, gives 0, which is not a drawable id.
        if ("female".equalsIgnoreCase(gender)) {
            return R.drawable.ic_gender_female;
        }
        return "male".equalsIgnoreCase(gender) ? R.drawable.ic_gender_male : 0;
    }

    public String getTypeLabel(Context context) {
        // Only type "1" gets the fluent label, and every other value, null included, gets the
        // brand label, whereas isPersonal treats null as personal.
        return context.getString(isFluent() ? R.string.user_type_fluent : R.string.user_type_brand);
    }

    public String getTypeName(Context context) {
        return getTypeLabel(context);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        // Null becomes "" here, while getLocationName would build the text from city and country
        // instead.
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany() {
        // Null becomes "", so callers never see a null company.
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Education getEducation() {
        return education;
    }

    public void setEducation(Education education) {
        this.education = education;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public List<Profession> getProfessions() {
        return professions;
    }

    public void setProfessions(List<Profession> professions) {
        this.professions = professions;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHashtags() {
        return hashtags;
    }

    public void setHashtags(String hashtags) {
        this.hashtags = hashtags;
    }

    public List<SocialAccount> getSocialAccounts() {
        return socialAccounts;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public int getRequireUpdateInfo() {
        return requireUpdateInfo;
    }

    public void setRequireUpdateInfo(int requireUpdateInfo) {
        this.requireUpdateInfo = requireUpdateInfo;
    }

    public String getSnsAccountId() {
        return snsAccountId;
    }

    public void setSnsAccountId(String snsAccountId) {
        this.snsAccountId = snsAccountId;
    }

    public String getSnsAccessToken() {
        return snsAccessToken;
    }

    public void setSnsAccessToken(String snsAccessToken) {
        this.snsAccessToken = snsAccessToken;
    }

    public String getSnsSecretToken() {
        return snsSecretToken;
    }

    public void setSnsSecretToken(String snsSecretToken) {
        this.snsSecretToken = snsSecretToken;
    }

    public int getSocialType() {
        return socialType;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    @Override
    public String toString() {
        // The whole user as JSON, nested lists included; writeToParcel relies on this.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single string, which CREATOR reads back.
        dest.writeString(toString());
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Gson builds a new user from the string with the no-argument constructor, so keys
            // missing from the JSON keep the field defaults.
            return new Gson().fromJson(in.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
