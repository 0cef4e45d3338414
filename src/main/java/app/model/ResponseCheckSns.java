/*
 * Reply whose status arrives as a string rather than a number, with a hand-built toString that
 * also shows the inherited message and error.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCheckSns extends ResponseBase{

    @Expose
    @SerializedName("status")
    public String status;

    public ResponseCheckSns() {

    }
    @Override
    public String toString() {
        return "ResponseCheckSns{" +
                "status='" + status + '\'' +
                ", message='" + getMessage() + '\'' +
                ", error='" + getError() + '\'' +
                '}';
    }
}
