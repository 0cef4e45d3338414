/*
 * Retrofit callback for ResponseBase calls whose two methods do nothing, so any request queued
 * with it, as readNotification does, has its response and any failure discarded.
 */
package app.api;

public final class ReadNotificationCallback implements retrofit2.Callback<app.model.ResponseBase> {
    
    @java.lang.Override()
    public void onResponse(@org.jetbrains.annotations.NotNull()
    retrofit2.Call<app.model.ResponseBase> call, @org.jetbrains.annotations.NotNull()
    retrofit2.Response<app.model.ResponseBase> response) {
    }
    
    @java.lang.Override()
    public void onFailure(@org.jetbrains.annotations.NotNull()
    retrofit2.Call<app.model.ResponseBase> call, @org.jetbrains.annotations.NotNull()
    java.lang.Throwable t) {
    }
    
    public ReadNotificationCallback() {
        super();
    }
}
