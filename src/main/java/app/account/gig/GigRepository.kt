package app.account.gig

import app.api.ApiEndpoints
import app.api.ApiUtils
import app.model.GigItem
import app.model.GigResponse
import app.model.PagedResponse
import app.model.ProfileResponse
import app.model.ResponseBase
import app.ui.helpers.UserPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gig operations: create, edit, load, remove, connection status changes, invites and shares, the
 * users of a gig, and the save / fill / close actions. Each result comes back through a success
 * callback, or fail with the error message.
 */
object GigRepository {

    /**
     * Shared Retrofit callback: a non-2xx reply or an empty body goes to fail with the HTTP status
     * message.
     */
    private fun <T> callback(success: (T) -> Unit, fail: (String) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) success(body) else fail(response.message())
        }

        // A network error without a message reaches fail as an empty string.
        override fun onFailure(call: Call<T>, t: Throwable) = fail(t.message ?: "")
    }

    /**
     * Read on each use, so a token stored after sign-in is picked up.
     */
    private val token
        get() = ApiUtils.INSTANCE.token

    @JvmStatic
    fun createGig(gig: GigItem, success: (GigResponse) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.createGig(gig, callback(success, fail))

    @JvmStatic
    fun updateGig(gig: GigItem, success: (GigResponse) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.editGig(gig, callback(success, fail))

    /** A fluent loads the gig with its own connection status, a brand with the brand's view. */
    @JvmStatic
    fun loadGig(gigId: Int, success: (GigResponse) -> Unit, fail: (String) -> Unit) {
        // The choice of endpoint is made at call time from UserPrefs.
        val service = ApiUtils.INSTANCE.apiService
        (if (UserPrefs.INSTANCE.isFluent) service.getGigByFluent(token, gigId) else service.getGig(token, gigId))
                .enqueue(callback(success, fail))
    }

    @JvmStatic
    fun removeGig(gigId: Int, success: (ResponseBase) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.deleteGig(gigId, callback(success, fail))

    /** Requests, accepts or rejects the signed-in fluent's connection to the gig. */
    @JvmStatic
    fun changeStatus(gigId: Int, status: String, success: (ProfileResponse) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.connectToGig(gigId, status, callback(success, fail))

    @JvmStatic
    fun shareGigWithUser(gigId: Int, userId: Int, status: String, success: (ProfileResponse) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.shareToGig(gigId, userId, status, callback(success, fail))

    @JvmStatic
    fun inviteUserToGig(gigId: Int, userId: Int, status: String, success: (ProfileResponse) -> Unit, fail: (String) -> Unit) =
            ApiUtils.INSTANCE.inviteToGig(gigId, userId, status, callback(success, fail))

    /**
     * Fail gets no message; the error text is dropped.
     */
    @JvmStatic
    fun getRecommendedUsers(gigId: Int, page: Int, success: (PagedResponse) -> Unit, fail: () -> Unit) =
            ApiUtils.INSTANCE.apiService.getRecommendFluentJoinGig(token, gigId, page).enqueue(callback(success) { fail() })

    @JvmStatic
    fun getUsersByType(type: String, gigId: Int, page: Int, success: (PagedResponse) -> Unit, fail: () -> Unit) =
            ApiUtils.INSTANCE.apiService.getFluentJoinGig(token, type, gigId, page).enqueue(callback(success) { fail() })

    /** SAVE / UNSAVE (fluent) or FILLED / CLOSED (brand); done runs on any reply. */
    @JvmStatic
    fun gigAction(gigId: Int, action: String, done: () -> Unit) {
        // The reply is never read. done runs on success, HTTP error and network failure alike, and
        // cannot tell them apart.
        ApiEndpoints.post("api/v1/gig/action", listOf("id" to gigId, "action" to action)).response { _, _, _ -> done() }
    }
}
