/*
 * Holds the email, password and optional notification flag sent as a login body, written under the
 * keys named in the annotations.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("password")
    public String password;

    /**
     * Boxed Boolean that stays null until setReceivedNotification is called. With Gson's default
     * settings, a null value leaves "is_received_notification" out of the JSON.
     */
    @Expose
    @SerializedName("is_received_notification")
    public Boolean receivedNotification;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public void setReceivedNotification(Boolean receivedNotification) {
        this.receivedNotification = receivedNotification;
    }

    public String getPassword() {
        return password;
    }

    public Boolean getReceivedNotification() {
        return receivedNotification;
    }

    public String getEmail() {
        return email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
