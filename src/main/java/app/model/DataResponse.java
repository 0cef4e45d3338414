/*
 * Wraps a single User under the JSON key "data", on top of ResponseBase.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse extends ResponseBase {

	@Expose
	@SerializedName("data")
	public User data;

	public void setData(User data) {
		this.data = data;
	}

	public User getData() {
		return data;
	}

	@Override
	public String toString() {

		// A fresh Gson is built per call, and plain Gson ignores @Expose, so all non-transient
		// fields are written.
		return new Gson().toJson(this);
	}
}
