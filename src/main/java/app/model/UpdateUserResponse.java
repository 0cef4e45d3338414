/*
 * Holds the reply to a user-update request, whose own data is only the status string under the key
 * "status". Success means the status is exactly "success".
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse extends ResponseBase {

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {

        return status;
    }

    @Override
    public String toString() {
        return "ResponseUpdateUser{" +
                "status='" + status + '\'' +
                ", error='" + getError() + '\'' +
                '}';
    }

    @Expose
    @SerializedName("status")
    public String status;

    @Override
    public boolean isSuccess() {
        // A missing status gives null here, and TextUtils.equals then returns false instead of
        // throwing.
        return TextUtils.equals(getStatus(), "success");
    }
}
