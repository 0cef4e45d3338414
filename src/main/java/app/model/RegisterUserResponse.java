/*
 * Holds the reply to a registration request: a token, a status and a User, each read by Gson from
 * the key of the same name. Success depends only on status, not on whether token or user are
 * present.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterUserResponse extends ResponseBase {

    @Expose
    @SerializedName(value = "token")
    public String token;

    @Expose
    @SerializedName(value = "status")
    public String status;

    @Expose
    @SerializedName(value = "user")
    public User user;

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public boolean isSuccess() {
        // TextUtils.equals tolerates null, so a reply with no status counts as a failure rather
        // than throwing.
        return TextUtils.equals(status, "success");
    }



    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return "RegisterUserRes{" +
                "token='" + token + '\'' +
                "error='" + getError() + '\'' +
                ", user=" + user +
                '}';
    }

    public void setToken(String token) {
        this.token = token;
    }
}
