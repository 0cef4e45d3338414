/*
 * Supplies the message and error strings shared by server replies and decides success from the
 * message alone.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBase {

    public static final String STATUS_SUCCESS = "success";

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("error")
    public String error;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }


    /**
     * Case-sensitive exact match: "success" passes, while "Success" or a null message fails.
     * Neither error nor any subclass status is consulted.
     */
    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(message);
    }

    @Override
    public String toString() {
        return "ResponseBase{" +
                "message='" + message + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
