/*
 * Shows the users who reacted to a post, filtered by a chip for all, likes or shares, with
 * pull-to-refresh and endless paging. onCreate builds the list and chips, takes the starting
 * filter from the intent, highlights its chip and requests page 1. Chip clicks, refresh and
 * scrolling all go through getReactionUsers, which shows a progress footer and asks the presenter
 * for a page. The presenter answers through showUsers, which removes the footer, records the next
 * page and replaces or appends rows. The filter in action and the paging state in pagination are
 * shared by these paths.
 */
package ai.norbero.fluents.main.post.reaction

import ai.norbero.fluents.R
import app.config.Constants
import app.ui.helpers.AppLog
import app.ui.helpers.IconLoader
import ai.norbero.fluents.main.base.BaseActivity
import app.model.Metadata
import app.model.ReactionUser
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import e.a.a.j.h.reaction.ReactionPresenter
import e.a.a.j.h.reaction.ReactionView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

class ReactionActivity
    : BaseActivity<ReactionView, ReactionPresenter>(), ReactionView {

    // Stays null until the first showUsers call, so onLoadMore does nothing before then.
    private var pagination: Metadata.Pagination? = null

    // Filter sent with every request; the all chip sets it to the empty string.
    private var action: String = ""

    // Holds the ReactionUser rows; the footer adapter follows it in the list.
    private val itemAdapter = ItemAdapter<IItem<*>>()

    // Holds the progress item shown while a page is loading
    val footerAdapter = ItemAdapter.items<IItem<*>>()

    private fun initOnClick() {

        val clickListener = View.OnClickListener { v ->
            val chip: Chip = v as Chip
            changeSelected(chip)

            // The filter is set before the reload below so that the request uses the newly chosen
            // chip.
            action = when (chip.id) {
                findViewById<Chip>(R.id.share_button)
                    .id -> Constants.SHARE_ACTION
                findViewById<Chip>(R.id.like_button)
                    .id -> Constants.LIKE_ACTION
                else -> ""
            }

            // Uses the default page 1, so a filter change always restarts the list.
            getReactionUsers()
        }

        findViewById<Chip>(R.id.all_button).setOnClickListener(clickListener)
        findViewById<Chip>(R.id.like_button).setOnClickListener(clickListener)
        findViewById<Chip>(R.id.share_button).setOnClickListener(clickListener)

        findViewById<Chip>(R.id.like_button).setChipIcon(
                IconLoader.load(
                        this,
                        Constants.Icon.THUMB_UP_ICON,
                        ColorUtils.getColor(R.color.link_color)
                )
        )

        findViewById<Chip>(R.id.share_button).setChipIcon(
                IconLoader.load(
                        this,
                        Constants.Icon.SHARE_OUTLINE_ICON,
                        ColorUtils.getColor(R.color.link_color)
                )
        )
    }

    private fun initRecyclerView() {

        val adapter = FastAdapter.with<IItem<*>, ItemAdapter<IItem<*>>>(itemAdapter)
        // Order 1 places the progress footer after the user rows.
        adapter.addAdapter(1, footerAdapter)

        // The hook binds to the whole row view, so tapping anywhere on a row passes that user's id
        // to openProfile.
        adapter.addEventHook(object : ClickEventHook<ReactionUser>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView
            }

            override fun onClick(v: View, pos: Int, fastAdapter: FastAdapter<ReactionUser>, item: ReactionUser) {
                openProfile(item.user.id)
            }

        })

        findViewById<RecyclerView>(R.id.recycler_view)
            .itemAnimator = SlideInUpAnimator()

        findViewById<RecyclerView>(R.id.recycler_view)
            .adapter = adapter

        val endlessListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {

            override fun onLoadMore(currentPage: Int) {
                pagination?.let {
                    // An empty page sets nextPage to 0, which stops paging. After page 2 brings
                    // users, nextPage is 3, so page 3 is requested.
                    if (it.nextPage > 1) {
                        getReactionUsers(it.nextPage)
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(endlessListener)

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
            .setColorSchemeResources(R.color.colorAccent)

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
            .setOnRefreshListener {
                // Resets the listener's page counter so that endless loading starts again after
                // the refreshed first page.
                endlessListener.resetPageCount(0)
                getReactionUsers()
            }

        AppLog.logDebug(logTag, "initRecyclerView: finished")
    }

    private fun getReactionUsers(page: Int = 1) {
        // Adds the spinner only when none is present, so overlapping requests never stack several
        // spinners.
        if (footerAdapter.adapterItemCount == 0) {
            footerAdapter.add(ProgressItem())
        }

        // Falls back to -1 when the intent has no post id, and that value is passed on unchanged.
        val postId = intent.getIntExtra(Constants.POST_ID_EXTRA_KEY, -1)

        presenter.loadReactionUsers(postId, action, page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reaction)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initRecyclerView()

        initOnClick()

        action = intent.getStringExtra(Constants.POST_ACTION_KEY).toString()

        // A share action selects the share chip, an empty action selects the all chip, and any
        // other value selects the like chip.
        val chip = when (action) {
            Constants.SHARE_ACTION -> findViewById<Chip>(R.id.share_button)
            "" -> findViewById<Chip>(R.id.all_button)
            else -> findViewById<Chip>(R.id.like_button)
        }

        changeSelected(chip)

        // Requests page 1 only when the list has no rows yet.
        if (itemAdapter.adapterItemCount <= 0) {
            getReactionUsers()
        }
    }

    override fun createPresenter(): ReactionPresenter {
        // Reuses a presenter that already exists instead of building a new one.
        return presenter ?: ReactionPresenter(this)
    }


    // Greys out all three chips before highlighting the given one, so only one chip ever looks
    // selected.
    private fun changeSelected(chip: Chip) {
        findViewById<Chip>(R.id.all_button).setChipBackgroundColorResource(R.color.light_gray)
        findViewById<Chip>(R.id.like_button).setChipBackgroundColorResource(R.color.light_gray)
        findViewById<Chip>(R.id.share_button).setChipBackgroundColorResource(R.color.light_gray)

        chip.setChipBackgroundColorResource(R.color.secondary_light)
    }

    override fun showUsers(list: List<ReactionUser>, page: Int) {
        // Removes the spinner and stops the refresh indicator for every reply, including an empty
        // one.
        footerAdapter.clear()
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
            .isRefreshing = false
        // The reply carries no pagination, so a page that brought users lets onLoadMore ask for
        // the next one; an empty page ends paging.
        pagination = Metadata.Pagination().apply { nextPage = if (list.isEmpty()) 0 else page + 1 }

        // Page 1 replaces the current rows; later pages are appended.
        if (1 == page) {
            itemAdapter.clear()
        }
        // The empty message appears only when the first page is empty; an empty later page keeps
        // the rows already shown.
        if (list.isEmpty()) {
            if (1 == page) {
                findViewById<TextView>(R.id.emptyListMessageTextView)
                    .visibility = View.VISIBLE
            }
            return
        }
        findViewById<TextView>(R.id.emptyListMessageTextView)
            .visibility = View.GONE
        itemAdapter.add(list)
    }
}
