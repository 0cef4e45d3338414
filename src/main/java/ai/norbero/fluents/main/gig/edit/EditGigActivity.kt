/*
 * Uses the same save flow as the create screen, but for an existing gig. onCreate fills the form
 * from the gig passed in POST_GIG_EXTRA_KEY through loadGigDetail. Save sends the form's gig, read
 * by getGig, to the presenter's updatePost.
 */
package ai.norbero.fluents.main.gig.edit

import ai.norbero.fluents.R
import ai.norbero.fluents.main.gig.BaseGigActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.model.GigItem
import app.ui.post.PostUpdatePresenter
import app.ui.post.PostUpdateView

/** Edits the gig given in POST_GIG_EXTRA_KEY; the saved gig comes back as RESULT_GIG_DATA. */
class EditGigActivity : BaseGigActivity<PostUpdateView, PostUpdatePresenter>(), PostUpdateView {

    override fun createPresenter(): PostUpdatePresenter = presenter ?: PostUpdatePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent carries no gig extra, nothing is loaded and the form stays as the base
        // activity set it up.
        intent.getParcelableExtra<GigItem>(POST_GIG_EXTRA_KEY)?.let { loadGigDetail(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gig_save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_action) {
            presenter.updatePost(getGig())
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val POST_GIG_EXTRA_KEY = "EditGigActivity.POST_GIG_EXTRA_KEY"
    }
}
