// Stand-in for the Twitter kit (not served): a Twitter user: screen name, name, email, location, description,
// profile image url, banner url, and idStr the user id.
package com.twitter.sdk.android.core.models;

public class User {
    public String screenName;
    public String name;
    public String email;
    public String location;
    public String description;
    public String profileImageUrl;
    public String profileBannerUrl;
    public String idStr;
}
