package app.api

import app.ui.helpers.UserPrefs
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Parameters
import com.github.kittinunf.fuel.core.Request

/**
 * Fuel requests to the backend: a path without a scheme is taken from ApiUtils.BASE_URL, and each
 * request carries the signed-in user's Authorization header.
 */
object ApiEndpoints {
    /** Device tokens for push messages: POST registers one, DELETE removes it. */
    const val apiDevice = "api/v1/user/device"

    /** A user's notifications, filled with the user id. */
    @JvmField
    val apiNotifications = ApiUtils.BASE_URL_2 + "api/notifications/%d"

    /** The search API. */
    @JvmField
    val apiSearch = ApiRequestBuilder(ApiUtils.BASE_URL_2 + "api/search")

    /**
     * Any path starting with "http", https included, is used as it is. Others are appended to
     * BASE_URL with no slash added.
     */
    private fun url(path: String) = if (path.startsWith("http")) path else ApiUtils.BASE_URL + path

    /**
     * The header is read when the request is built, so a new sign-in applies to the next request.
     */
    private fun Request.signed() = header("Authorization", UserPrefs.INSTANCE.authHeader)

    fun get(path: String, params: Parameters? = null) = Fuel.get(url(path), params).signed()

    fun post(path: String, params: Parameters? = null) = Fuel.post(url(path), params).signed()

    fun delete(path: String, params: Parameters? = null) = Fuel.delete(url(path), params).signed()

    class ApiRequestBuilder(val baseUrl: String) {
        // The url argument alone sets the address; callers pass baseUrl in here.
        fun build(url: String, params: List<Pair<String, Any?>>) = get(url, params)
    }
}
