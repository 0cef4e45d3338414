/*
 * Holds a server reply as a status block, optional file details and an error text, with each field
 * mapped to its JSON key by @SerializedName for Gson. The nested FileData and ApiStatus types
 * carry the file's name, path and URL and the reply's numeric code and message.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("status")
    @Expose
    public ApiStatus status;
    @SerializedName("data")
    @Expose
    public FileData data;
    @SerializedName("error")
    @Expose
    public String error;

    public String getError(){
        return error;
    }

    public void setStatus(ApiStatus status){
        this.status = status;
    }

    public ApiStatus getStatus(){
        return this.status;
    }

    @Override
    public String toString(){
        // A default Gson ignores @Expose and skips null fields, so an unset error or data has no
        // key at all in the output.
        return new Gson().toJson(this);
    }


    /**
     * A static nested class, so Gson can make instances without an enclosing ApiResponse.
     */
    public static class FileData{

        @Expose
        @SerializedName("filename")
        public String filename;

        @Expose
        @SerializedName("path")
        public String path;
        @Expose
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }

        public String getFilename() {
            return filename;
        }

        public String getPath(){
            return this.path;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setPath(String path){
            this.path = path;
        }
    }

    /**
     * Status part of the reply: a numeric code plus a message text.
     */
    public static class ApiStatus{

        @SerializedName("code")
        @Expose
        public Integer code;

        @SerializedName("message")
        @Expose
        public String message;

        /**
         * Returns null when the code was never set, so unboxing the result to int would throw
         * NullPointerException.
         */
        public Integer getCode(){
            return code;
        }

        public String getMessage(){
            return this.message;
        }

        public void setCode(Integer code){
            this.code = code;
        }

        public void setMessage(String message){
            this.message = message;
        }
    }

    public FileData getData() {
        return data;
    }

    public void setData(FileData data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }
}
