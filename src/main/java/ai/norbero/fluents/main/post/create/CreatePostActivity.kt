/*
 * Builds a post from the text field and a media grid, which gains tiles from activity results for
 * picked files and camera captures. Tiles hold either local paths or, for an edited post, its
 * existing URLs, and save sorts them by that difference into one PostApi. That PostApi is then
 * created, or updated by id when a post to edit was passed in.
 */
package ai.norbero.fluents.main.post.create

import ai.norbero.fluents.R
import ai.norbero.fluents.main.base.BaseActivity
import ai.norbero.fluents.main.post.CameraFragmentMainActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.Constants
import app.feed.adapters.PostCreateMenuAdapter
import app.feed.adapters.PostMediaAdapter
import app.main.post.CreatePostPresenter
import app.main.post.PostCreateView
import app.model.ApiResponse
import app.model.GigCrudResponse
import app.model.Post
import app.model.PostApi
import app.ui.helpers.checkCameraPermission
import utils.media.MediaTypeUtils
import java.io.File

/**
 * Writes a post, or edits the post given as RESULT_POST_DATA: its text and its photos and videos,
 * picked from the device or taken with the camera. Saving uploads the new media, then the post;
 * the saved post goes back as RESULT_POST_DATA.
 */
class CreatePostActivity : BaseActivity<PostCreateView, CreatePostPresenter>(), PostCreateView {

    /**
     * Null for a new post. It is set once in onCreate from the intent, and save reads it to choose
     * between create and edit and to find the thumbnails of kept videos.
     */
    private var editedPost: Post? = null
    private lateinit var mediaAdapter: PostMediaAdapter

    override fun createPresenter(): CreatePostPresenter = presenter ?: CreatePostPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_post)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mediaAdapter = PostMediaAdapter(this)
        mediaAdapter.setCallback(object : PostMediaAdapter.Callback {
            override fun onItemDeleted(position: Int) {}

            // Clicking a tile opens every tile's URL in the viewer at that position. A tile
            // without a URL becomes an empty string, so the positions still line up.
            override fun onItemClicked(url: String?, position: Int) =
                    openImages(*mediaAdapter.items.map { it.url ?: "" }.toTypedArray(), position = position)
        })
        findViewById<RecyclerView>(R.id.media_recycler_view).apply {
            // Media tiles are laid out in three columns.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mediaAdapter
        }

        val menuAdapter = PostCreateMenuAdapter(this, listOf(
                PostCreateMenuAdapter.MenuItem(Constants.Icon.GOOGLE_PHOTOS_ICON, getString(R.string.create_post_photo), R.color.blue),
                PostCreateMenuAdapter.MenuItem(Constants.Icon.CAMERA_ICON, getString(R.string.create_post_camera), R.color.colorPrimary),
                PostCreateMenuAdapter.MenuItem(Constants.Icon.VIDEO_ICON, getString(R.string.create_post_video), R.color.red)))
        menuAdapter.setListener(object : PostCreateMenuAdapter.PostMenuListener {
            override fun onItemClick(text: String?, position: Int) {
                // Positions follow the list above. 0 opens the device picker, and 1 and 2 open the
                // camera screen, with EXTRA_FILE_TYPE true only for position 2, the video item.
                if (position == 0) {
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*")), PICK_MEDIA_REQUEST)
                } else {
                    // The camera screen is started from inside the block given to
                    // checkCameraPermission.
                    checkCameraPermission {
                        startActivityForResult(Intent(this@CreatePostActivity, CameraFragmentMainActivity::class.java)
                                .putExtra(CameraFragmentMainActivity.EXTRA_FILE_TYPE, position == 2), CameraFragmentMainActivity.REQUEST_CODE)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.menu_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }

        // An edited post arrives under the same key that the result goes back under. Its text and
        // its existing image and video URLs fill the form, with null lists taken as empty.
        editedPost = intent.getParcelableExtra(Constants.RESULT_POST_DATA_KEY)
        editedPost?.let {
            findViewById<EditText>(R.id.post_text).setText(it.content)
            mediaAdapter.setPost(PostApi().apply {
                images = ArrayList(it.images ?: emptyList())
                videos = ArrayList(it.videos ?: emptyList())
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.post_action, Menu.NONE, R.string.post_action).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Save runs only when validate passes; otherwise validate has already shown
            // post_empty.
            R.id.post_action -> if (validate()) save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Remote media stay as they are; local files are uploaded first. */
    private fun save() {
        val post = PostApi()
        post.content = findViewById<EditText>(R.id.post_text).text.toString().trim()
        post.scope = "public"
        val edited = editedPost
        for (media in mediaAdapter.items) {
            // Tiles without a URL are skipped. A URL not starting with http is a local path and
            // goes into media, while remote URLs are kept as images or videos according to the
            // tile's video flag.
            val url = media.url ?: continue
            if (!url.startsWith("http")) {
                post.media.add(url)
            } else if (!media.hasVideo()) {
                post.images.add(url)
            } else {
                post.videos.add(url)
                // A kept video's thumbnail is taken from the same index in the edited post's
                // thumbnail list. For example, a URL second in videos takes thumbnail[1]. If the
                // URL is not among its videos, indexOf gives -1, getOrNull yields null and no
                // thumbnail is added.
                edited?.thumbnail?.getOrNull(edited.videos.indexOf(url))?.let { post.thumbnail.add(it) }
            }
        }
        // With no edited post the post is created; otherwise it carries the edited post's id and
        // is updated.
        if (edited == null) {
            presenter.createPost(post)
        } else {
            post.postId = edited.id
            presenter.editPost(post)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A picked item's type is judged from its local path: anything MediaTypeUtils does not
        // call an image gets the video flag.
        if (requestCode == PICK_MEDIA_REQUEST && data.data != null) {
            val path = localPath(data.data!!)
            mediaAdapter.addList(listOf(PostMediaAdapter.Media(!MediaTypeUtils.isImage(path), path)))
        } else if (requestCode == CameraFragmentMainActivity.REQUEST_CODE) {
            // The camera reply must carry a file path, or nothing is added. Its video flag comes
            // from EXTRA_FILE_TYPE and is false when absent.
            val path = data.getStringExtra(CameraFragmentMainActivity.EXTRA_FILE_PATH) ?: return
            mediaAdapter.addList(listOf(PostMediaAdapter.Media(data.getBooleanExtra(CameraFragmentMainActivity.EXTRA_FILE_TYPE, false), path)))
        }
    }

    /** The uploads read files: a picked document is copied into the cache first. */
    private fun localPath(uri: Uri): String {
        // File URIs and URIs without a scheme already name a file path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path!!
        // Other URIs, such as content ones, are copied into the cache dir under a name built from
        // the current time in milliseconds. The extension comes from the MIME type, or is jpg when
        // none maps, so a video/mp4 document becomes media_<millis>.mp4.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        val file = File(cacheDir, "media_${System.currentTimeMillis()}.$extension")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    override fun validate(): Boolean {
        // A post needs non-blank text or at least one media tile, and either one alone is enough.
        val valid = findViewById<EditText>(R.id.post_text).text.isNotBlank() || mediaAdapter.itemCount > 0
        if (!valid) showError(R.string.post_empty)
        return valid
    }

    override fun onImageUploaded(data: ApiResponse.FileData?) {}

    /**
     * Hides loading and shows the server's message, or a generic one when that message is null or
     * empty.
     */
    override fun onFailUploaded(s: String?) {
        hideLoading()
        showError(if (s.isNullOrEmpty()) getString(R.string.error_fail_create_post) else s)
    }

    override fun onPostSavedSuccess(it: GigCrudResponse?) {
        // The saved gig from the reply goes back under RESULT_POST_DATA_KEY, or null if the reply
        // itself was null.
        setResult(Activity.RESULT_OK, Intent().putExtra(Constants.RESULT_POST_DATA_KEY, it?.gig))
        finish()
    }

    companion object {
        /**
         * Request code of the device picker, which onActivityResult tells apart from the camera's
         * REQUEST_CODE.
         */
        const val PICK_MEDIA_REQUEST = 1
    }
}
