/*
 * Exposes account actions as companion functions that each start one network request and report
 * back through caller lambdas instead of return values. Requests take two routes: Retrofit
 * Callback objects handed to ApiUtils.INSTANCE, and Fuel requests built by ApiEndpoints whose
 * responseJson handlers read the JSON reply. UserPrefs.INSTANCE is the shared state: it supplies
 * the signed-in user id and is cleared after sign-out or deactivation replies. The sign-out,
 * deactivation and blocking actions first show a DialogHelper dialog, and their request starts
 * only from that dialog's confirm lambda.
 */
package app.account

import ai.norbero.fluents.R
import ai.norbero.fluents.service.AppMessagingService
import android.content.Context
import app.api.ApiEndpoints
import app.api.ApiUtils
import app.enums.ActionType
import app.model.ResponseBase
import app.model.ListPage
import app.model.User
import app.model.UserResponse
import app.ui.helpers.DialogHelper
import app.ui.helpers.UserPrefs
import com.blankj.utilcode.util.LogUtils
import com.github.kittinunf.fuel.gson.objectBody
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no instance state; callers use the companion functions directly, such as
 * AccountManager.logout(context) { ... }.
 */
class AccountManager {

    companion object {

        fun logout(context: Context, function: () -> Unit?) {
            DialogHelper.showDialog(
                context, R.string.logout_dialog_message,
                {
                    // The device token goes first: its removal is signed with the login that logout ends.
                    AppMessagingService.removeFCMToken { ApiUtils.INSTANCE.logout(object : Callback<Void> {

                        // Any HTTP reply lands here, error statuses included, so login is cleared
                        // whenever the server answered; onFailure, reached when no reply came,
                        // only logs.
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            LogUtils.v("onResponse:body() ${response.body()}")
                            AppMessagingService.execute {
                                // clearLogin runs before function in the same block, so the
                                // caller's follow-up already sees the signed-out prefs.
                                UserPrefs.INSTANCE.clearLogin()
                                function()
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            LogUtils.v("onFailure() ${t.message}")
                        }
                    }) }
                    // Written as soon as the call above returns, not from the request callbacks.
                    LogUtils.v("logout")
                }
            ).k(R.string.logout).b()
        }

        /**
         * Both endpoints share one callback: success receives the body's user when errorBody is
         * null, while an error body or a transport failure calls fail; both lambdas default to
         * doing nothing.
         */
        fun getUserInfo(userID: Int, success: (User) -> Unit = {}, fail: () -> Unit = {}) {
            val callback = object : Callback<UserResponse> {

                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.errorBody() == null) {
                        // The !! assumes a body whenever errorBody is null, and a null body throws
                        // here.
                        val user = response.body()!!.user
                        LogUtils.d("onResponse:body() $user")
                        success(user)
                    } else {
                        LogUtils.d("onResponse:error ${response.message()}")
                        fail()
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    LogUtils.d("onFailure:error ${t.message}")
                    fail()
                }
            }
            // The signed-in user's own profile is loaded through a separate endpoint
            when (UserPrefs.INSTANCE.isCurrentUser(userID)) {
                // getUser reports with a Boolean whether it took the request; on false, fail is
                // called directly instead of waiting on the callback.
                true -> if (!ApiUtils.INSTANCE.getUser(UserPrefs.INSTANCE.userId, callback)) {
                    fail()
                }
                else -> ApiUtils.INSTANCE.getUserById("$userID", callback)
            }
        }

        /**
         * Registers this device for the stored user by POSTing JSON to apiDevice; a null token is
         * stored in the JsonObject as JSON null.
         */
        fun sendToken(token: String?, function: () -> Unit = {}) {
            val requestBody = JsonObject().apply {
                addProperty("device_token", token)
                addProperty("platform", "android")
                addProperty("user_id", UserPrefs.INSTANCE.userId)
            }
            ApiEndpoints.post(ApiEndpoints.apiDevice).objectBody(requestBody).responseJson { _, res, _ ->
                LogUtils.d(res.body().toString())
                // Runs after any reply or failure, since the handler never inspects the result.
                function()
            }
        }

        /**
         * Follows the same confirm-then-call pattern as logout, without the device-token step.
         */
        fun deactive(context: Context, function: () -> Unit?) {
            DialogHelper.showDialog(
                context,
                R.string.deactive_dialog_message,
                {
                    ApiUtils.INSTANCE.deactive(object : Callback<ResponseBase> {

                        override fun onResponse(call: Call<ResponseBase>, response: Response<ResponseBase>) {
                            LogUtils.v("onResponse:body() ${response.body()}")
                            AppMessagingService.execute {
                                UserPrefs.INSTANCE.clearLogin()
                                function()
                            }
                        }

                        override fun onFailure(call: Call<ResponseBase>, t: Throwable) {
                            LogUtils.v("onFailure() ${t.message}")
                        }
                    })
                    LogUtils.v("deactive")
                }
            ).b()
        }

        /**
         * Sends the email as a form pair; function runs only when the reply's status field is
         * true, and optBoolean yields false when that field is absent.
         */
        fun updateEmail(email: CharSequence, function: () -> Unit = {}) {
            ApiEndpoints.post("api/v1/user/info/update", listOf("email" to email)).responseJson { _, _, result ->
                LogUtils.d(result.fold({ it.obj() }, { it }).toString())
                when (result) {
                    // The reply's status tells a refused change (an email another account holds) from a made one.
                    is Result.Success -> if (result.value.obj().optBoolean("status")) {
                        function()
                    }
                    is Result.Failure -> result.error
                }
            }
        }

        /**
         * id is filled into the apiNotifications pattern with String.format and page goes as a
         * parameter pair, so id 7 and page 2 request page 2 of that user's list.
         */
        fun getNotify(id: Int, page: Int, function: (ListPage) -> Unit = {}) {
            ApiEndpoints.get(ApiEndpoints.apiNotifications.format(id),
                listOf("page" to page)).responseJson { _, _, result ->
                LogUtils.d(result.fold({ it.obj() }, { it }).toString())
                when (result) {
                    is Result.Success -> {
                        val json = result.value
                        try {
                            // The payload is turned back into a string and parsed as
                            // ListPage; a JsonSyntaxException means function is never
                            // called.
                            function(Gson().fromJson(json.obj().toString(), ListPage::class.java))
                        } catch (e: JsonSyntaxException) {
                            // Malformed payloads are ignored
                        }
                    }
                    is Result.Failure -> result.error
                }
            }
        }

        /**
         * Uses the same apiDevice path as sendToken but with DELETE and only the token in the
         * body; function runs after any outcome.
         */
        fun removeToken(token: String?, function: () -> Unit = {}) {
            val requestBody = JsonObject().apply {
                addProperty("device_token", token)
            }
            ApiEndpoints.delete(ApiEndpoints.apiDevice).objectBody(requestBody).responseJson { _, _, _ ->
                function()
            }
        }

        /**
         * fail receives either a string resource id or null, and callers must handle both.
         */
        fun blockUser(
            context: Context,
            userID: Int,
            userName: String?,
            success: () -> Unit = {},
            fail: (Any?) -> Unit = {}
        ) {
            DialogHelper.showDialog(context,
                context.getString(R.string.block_user_dialog_title, userName),
                context.getString(R.string.block_user_dialog_message)
                    .replace("%s", userName ?: ""),
                R.string.ok,
                {
                    // The relation value -1 is sent for this user; the cancel button's lambda
                    // below does nothing.
                    ApiUtils.INSTANCE.updateRelation(userID, -1, object : Callback<ResponseBase> {
                        override fun onResponse(
                            call: Call<ResponseBase>,
                            response: Response<ResponseBase>
                        ) {
                            // Three outcomes: a body whose isSuccess is true calls success, a body
                            // whose isSuccess is false calls neither lambda, and an error body or
                            // a missing body calls fail with error_general.
                            if (response.errorBody() == null && response.body() != null) {
                                if (response.body()!!.isSuccess) {
                                    success()
                                }
                            } else {
                                fail(R.string.error_general)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBase>, t: Throwable) {
                            // A transport failure passes null, which lets callers tell it apart
                            // from the error_general case.
                            fail(null)
                        }
                    })
                    LogUtils.v("blockUser")
                },
                R.string.cancel,
                {}

            )
        }

        fun followUser(userID: Int, follow: Boolean, success: () -> Unit) {
            // is_follow goes as 1 for follow and 0 for unfollow.
            ApiEndpoints.post("api/v1/user/follow_or_unfollow",
                listOf("target_user_id" to userID, "is_follow" to (if (follow) 1 else 0))).responseJson { _, _, result ->
                LogUtils.d(result.fold({ it.obj() }, { it }).toString())
                when (result) {
                    is Result.Success -> if (result.value.obj().optInt("status") == 200) {
                        success()
                    }
                    is Result.Failure -> result.error
                }
            }
        }

        fun connectUser(userId: Int, success: () -> Unit = {}) {
            ApiUtils.INSTANCE.updateRelation(userId,
                ActionType.I_FOLLOW_USER.ordinal, object : Callback<ResponseBase> {

                    override fun onResponse(call: Call<ResponseBase>, response: Response<ResponseBase>) {
                        // Any reply with a body and no error body counts as success, without
                        // checking isSuccess as blockUser does; failures only log.
                        if (response.errorBody() == null && response.body() != null) {
                            success()
                            LogUtils.d("onResponse:body() ${response.body()}")
                        } else {
                            LogUtils.d("onResponse:error ${response.message()}")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBase>, t: Throwable) {
                        LogUtils.d("onFailure:error ${t.message}")
                    }
                })
        }
    }
}
