/*
 * Wires the gig form's save action. The options menu is inflated from gig_save_menu, and choosing
 * save hands the form's gig, read by the base activity's getGig, to the presenter's createPost.
 */
package ai.norbero.fluents.main.gig.create

import ai.norbero.fluents.R
import ai.norbero.fluents.main.gig.BaseGigActivity
import android.view.Menu
import android.view.MenuItem
import app.gig.post.CreatePostPresenter
import app.gig.post.CreatePostView

/** Creates a gig from the form; the saved gig comes back as RESULT_GIG_DATA. */
class CreateGigActivity : BaseGigActivity<CreatePostView, CreatePostPresenter>(), CreatePostView {

    override fun createPresenter(): CreatePostPresenter = presenter ?: CreatePostPresenter(this)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gig_save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_action) {
            presenter.createPost(getGig())
        }
        // The base handling still runs after a save, so every item, save included, also reaches
        // it.
        return super.onOptionsItemSelected(item)
    }
}
