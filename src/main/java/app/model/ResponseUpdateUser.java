/*
 * Reply to a user update: the status text decides success, and the error text comes from
 * ResponseBase.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUpdateUser extends ResponseBase {
    @SerializedName("status")
    @Expose
    public String status;

    /**
     * The message that comes with the reply; a refused update explains itself here.
     */
    @SerializedName("data")
    @Expose
    public String data;

    public String getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Prints status under the label updateUserInfo.
        return "ResponseUpdateUser{" +
                "updateUserInfo='" + status + '\'' +
                ", error='" + getError() + '\'' +
                '}';
    }

    @Override
    public boolean isSuccess() {
        // TextUtils.equals handles null, so a missing status gives false; only the exact,
        // case-sensitive text success counts.
        return TextUtils.equals(getStatus(), "success");
    }
}
