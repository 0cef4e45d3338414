/*
 * Maps a login reply: an allow_access flag, an error text and the User, each read from its JSON
 * key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

	/**
	 * A missing allow_access key leaves this false, because Gson leaves an absent boolean at its
	 * default.
	 */
	@Expose
	@SerializedName("allow_access")
  public boolean allowAccess;

    @Expose
    @SerializedName("error")
    public String error;

	@Expose
	@SerializedName("user")
	public User user;

	public void setAllowAccess(boolean allowAccess) {
		this.allowAccess = allowAccess;
	}

	public boolean getAllowAccess() {
		return this.allowAccess;
	}

	@Override
	public String toString() {

		return "ResponseLogin{" + "allowAccess=" + allowAccess + "error=" + error + ", user=" + user +  '}';
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
