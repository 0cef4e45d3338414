package app.account

import ai.norbero.fluents.R
import android.app.AlertDialog
import android.content.Context
import app.api.ApiEndpoints
import app.api.ApiUtils
import app.model.CommentsListResponse
import app.model.GigCrudResponse
import app.model.Post
import app.model.PostApi
import app.model.PostPage
import app.model.ReactionUser
import app.model.ResponseBase
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Posts, their comments and reactions, and reports of posts, gigs and profiles. Each result comes
 * back through a success callback, or fail with the error message.
 */
object PostActions {

    /**
     * Gson needs the element type of a generic list at runtime, which a plain List class would not
     * carry.
     */
    private val postList: Type = object : TypeToken<List<Post>>() {}.type
    private val reactionList: Type = object : TypeToken<List<ReactionUser>>() {}.type

    /** Sends the request and parses the reply as [type]; a refused or unreadable reply goes to fail. */
    private fun <T> call(request: Request, type: Type, success: (T) -> Unit, fail: (String) -> Unit) {
        // The body is parsed even when Fuel reports a failure, so the backend's error text can
        // reach fail.
        request.responseString { _, response, result ->
            val body = String(response.data)
            // A body that isn't JSON of this shape becomes null here, not an exception inside the
            // callback.
            val parsed: T? = try {
                Gson().fromJson<T>(body, type)
            } catch (e: JsonParseException) {
                null
            }
            // Fail takes the backend's error first, then the transport message, then the raw body.
            // A 2xx reply that parses to nothing still goes to fail.
            if (result.component2() == null && parsed != null) success(parsed)
            else fail((parsed as? ResponseBase)?.error ?: result.component2()?.message ?: body)
        }
    }

    /** A reply whose message is "success" runs success. */
    private fun send(request: Request, success: () -> Unit, fail: (String) -> Unit) =
            call<ResponseBase>(request, ResponseBase::class.java, { if (it.isSuccess) success() else fail(it.error ?: it.message ?: "") }, fail)

    /** The post in the reply's data; a reply without one goes to fail. */
    private fun post(request: Request, success: (Post) -> Unit, fail: (String) -> Unit) =
            call<GigCrudResponse>(request, GigCrudResponse::class.java, { it.gig?.let(success) ?: fail(it.error ?: "") }, fail)

    /**
     * The list sits under data; a missing or null data gives an empty list, not a failure.
     */
    private fun posts(request: Request, success: (List<Post>) -> Unit, fail: (String) -> Unit) =
            call<ListReply>(request, ListReply::class.java, { success(Gson().fromJson(it.data, postList) ?: emptyList()) }, fail)

    /**
     * Only data is read, so each caller picks the element type with its own TypeToken.
     */
    private class ListReply {
        var data: com.google.gson.JsonElement? = null
    }

    fun loadPosts(page: Int, success: (List<Post>) -> Unit, fail: (String) -> Unit) =
            posts(ApiEndpoints.get("api/v1/user/post/list", listOf("page" to page)), success, fail)

    fun loadUserPosts(userId: Int, page: Int, success: (List<Post>) -> Unit, fail: (String) -> Unit) =
            posts(ApiEndpoints.get("api/v1/user/post/list", listOf("page" to page, "user_id" to userId)), success, fail)

    /**
     * Failures are dropped: when the feed can't load, no callback runs at all.
     */
    fun loadPostPage(page: Int, success: (PostPage) -> Unit) =
            call(ApiEndpoints.get("api/v1/user/post/feed", listOf("page" to page)), PostPage::class.java, success) {}

    fun loadPost(postId: Int, success: (GigCrudResponse) -> Unit, fail: (String) -> Unit) =
            call(ApiEndpoints.get("api/v1/user/post/search", listOf("id" to postId)), GigCrudResponse::class.java, success, fail)

    /** Creates the post, or with edit saves the changes of the post postId. */
    fun savePost(edit: Boolean, post: PostApi, success: (GigCrudResponse) -> Unit, fail: (String) -> Unit) {
        // Edits go through Fuel with the post as a JSON body; creation goes through the Retrofit
        // service with the stored token.
        if (edit) {
            call(ApiEndpoints.post("api/v1/user/post/edit").jsonBody(Gson().toJson(post)), GigCrudResponse::class.java, success, fail)
            return
        }
        ApiUtils.INSTANCE.apiService.createPost(ApiUtils.INSTANCE.token, post).enqueue(object : Callback<GigCrudResponse> {
            override fun onResponse(call: Call<GigCrudResponse>, response: Response<GigCrudResponse>) {
                val body = response.body()
                // A 2xx reply without a gig counts as a failure.
                if (response.isSuccessful && body?.gig != null) success(body) else fail(body?.error ?: response.message())
            }

            // A network error without a message reaches fail as an empty string.
            override fun onFailure(call: Call<GigCrudResponse>, t: Throwable) = fail(t.message ?: "")
        })
    }

    fun deletePost(context: Context, type: String, postId: Int, success: () -> Unit, fail: (String) -> Unit, post: Post?) =
            send(ApiEndpoints.post("api/v1/user/post/delete", listOf("id" to postId)), success, fail)

    /** Asks before a post is deleted; success runs when the user confirms. */
    @JvmOverloads
    fun showDeleteDialog(context: Context, postId: Int, success: () -> Unit, fail: (String) -> Unit = {}) {
        // Cancel only closes the dialog and runs nothing.
        AlertDialog.Builder(context)
                .setMessage(R.string.confirm_deletion_post)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ -> success() }
                .show()
    }

    /** Likes the post, or takes the like back; success gets the post as it is now. */
    fun likePost(postId: Int, success: (Post) -> Unit, fail: (String) -> Unit) =
            post(ApiEndpoints.post("api/v1/user/post/like", listOf("post_id" to postId)), success, fail)

    /**
     * Sends the same request as likePost.
     */
    fun toggleLike(postId: Int, success: (Post) -> Unit, fail: (String) -> Unit) = likePost(postId, success, fail)

    /** Shares the post to the signed-in user's feed; success gets the new post. */
    fun sharePost(context: Context, post: Post, success: (Post) -> Unit, fail: (String) -> Unit) =
            post(ApiEndpoints.post("api/v1/user/post/share", listOf("post_id" to post.id)), success, fail)

    /** The users who reacted to the post: action "like", "share", or "" for both. */
    fun getReactionUsers(postId: Int, action: String, page: Int, success: (List<ReactionUser>) -> Unit, fail: (String) -> Unit) =
            call<ListReply>(ApiEndpoints.get("api/v1/user/post/reactions", listOf("post_id" to postId, "action" to action, "page" to page)),
                    ListReply::class.java, { success(Gson().fromJson(it.data, reactionList) ?: emptyList()) }, fail)

    fun getComments(postId: Int, page: Int, success: (CommentsListResponse) -> Unit, fail: (String) -> Unit) =
            call(ApiEndpoints.get("api/v1/user/post/comments", listOf("post_id" to postId, "page" to page)), CommentsListResponse::class.java, success, fail)

    /**
     * Success carries no comment; the reply only tells whether the request worked.
     */
    fun createComment(postId: Int, text: String, success: () -> Unit, fail: (String) -> Unit) =
            send(ApiEndpoints.post("api/v1/user/post/comment/create", listOf("post_id" to postId, "content" to text)), success, fail)

    fun updateComment(commentId: String, text: String, success: () -> Unit, fail: (String) -> Unit) =
            send(ApiEndpoints.post("api/v1/user/post/comment/edit", listOf("id" to commentId, "content" to text)), success, fail)

    fun deleteComment(commentId: String, success: () -> Unit, fail: (String) -> Unit) =
            send(ApiEndpoints.post("api/v1/user/post/comment/delete", listOf("id" to commentId)), success, fail)

    /**
     * Reports a post, gig or profile (type "post", "gig", "profile"): the user picks a reason,
     * which goes to onReason and is sent with the report.
     */
    @JvmOverloads
    fun reportPost(context: Context, type: String, id: Int, success: () -> Unit, onReason: (String) -> Unit = {}, fail: (String) -> Unit = {}) {
        // Reasons are sent as their display text, so the backend receives the wording of the
        // user's language.
        val reasons = context.resources.getStringArray(R.array.report_reasons)
        AlertDialog.Builder(context)
                .setTitle(R.string.report_title)
                .setItems(reasons) { _, which ->
                    onReason(reasons[which])
                    // onReason runs before the request is sent, whether or not the report then
                    // succeeds.
                    send(ApiEndpoints.post("api/v1/user/report", listOf("type" to type, "target_id" to id, "reason" to reasons[which])), success, fail)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
