/*
 * Runs a text search over posts, narrowed by a row of filter chips, and shows the paged results in
 * a list with pull-to-refresh and load-on-scroll. search() remembers the text and asks the
 * presenter for page P1, and showPostsPage() receives each page: page P1 replaces the list, while
 * later pages append to it. The stored pagination decides whether scrolling asks for another page.
 * Each chip's text is its filter value once it differs from its default title, and createRequest()
 * turns such chips into request filters by index. onActivityCreated() must build the chips before
 * any request, because createRequest() reads the lateinit filters array.
 */
package app.search.posts

import ai.norbero.fluents.R
import ai.norbero.fluents.main.search.SearchActivity
import ai.norbero.fluents.views.PlaceAutoCompleteView
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.fragment.BaseMvpFragment
import app.model.HashTag
import app.model.Metadata
import app.model.ParamsSearch
import app.model.Post
import app.model.Profession
import app.model.SearchResponse
import app.search.Searchable
import app.ui.helpers.AppLog
import app.ui.helpers.ViewUtils
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.togglebuttongroup.FlowLayout
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.nex3z.togglebuttongroup.button.LabelToggle
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import java.util.Arrays
import org.jetbrains.anko.textColorResource

/**
 * Acts as both the view the presenter drives and the click listener for every filter chip.
 */
class PostsSearchFragment :
        BaseMvpFragment<SearchPostsView, SearchPostsPresenter>(),
        SearchPostsView,
        Searchable,
        View.OnClickListener {

    /**
     * Holds the result rows; the footer with the progress item is a separate adapter added at
     * position 1.
     */
    private val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Pagination of the latest page received, replaced on each page; null until the first result
     * arrives, and while null scrolling loads nothing.
     */
    private var pagination: Metadata.Pagination? = null

    /**
     * Default chip titles; a chip whose text equals its entry here carries no filter.
     */
    private lateinit var filters: Array<String>

    /**
     * Reused by chip changes, refresh and load-more so that they repeat the current query.
     */
    private var lastSearchText = ""

    private var filterGroup: SingleSelectToggleGroup? = null

    /**
     * Set only when the location chip's choice view is opened; autoPlaceResult() ignores results
     * while it is null.
     */
    private var autoCompleteView: PlaceAutoCompleteView? = null

    private var professions: List<String>? = null

    private var hashtags: List<String>? = null
    /**
     * Index of the chip that autoPlaceResult() writes the chosen place into; it is set only for
     * the location chip.
     */
    private var currentIndex = -1

    /**
     * Builds one chip per title, tagged with its index so onClick() and createRequest() can match
     * chip, title and child position.
     */
    private fun initFilterView() {
        filters = resources.getStringArray(R.array.search_post_filter_title)
        val length = filters.size
        for (i in 0 until length) {
            val chip = Chip(activity)
            chip.tag = i
            chip.text = filters[i]
            chip.textColorResource = R.color.white
            chip.setChipBackgroundColorResource(R.color.colorPrimary)
            chip.setOnClickListener(this)
            // Clearing puts the default title back, so createRequest() drops this filter, then the
            // search reruns.
            chip.setOnCloseIconClickListener {
                chip.isCloseIconVisible = false
                chip.text = filters[i]
                search(lastSearchText)
            }
            view?.findViewById<LinearLayout>(R.id.search_filter_layout)?.addView(chip)
            // Moves the shared location index to whichever title matches the location prompt; if
            // none matches it keeps its previous value.
            if (filters[i] == resources.getString(R.string.prompt_location)) {
                locationFilterIndex = i
            }
        }
        AppLog.logDebug(logTag, "initFilterView: " + filters.contentToString())
    }

    private fun initRecyclerView() {
        val footerAdapter = ItemAdapter.items<IItem<out RecyclerView.ViewHolder>>()

        val fastAdapter = FastAdapter.with(itemAdapter)
        fastAdapter.addAdapter(1, footerAdapter)
        fastAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = viewHolder.itemView

            override fun onClick(
                    v: View,
                    pos: Int,
                    fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                    item: IItem<out RecyclerView.ViewHolder>
            ) {
                AppLog.logDebug(logTag, "$v - $item")
                if (item is Post) {
                    onPostSelected(item.id, false)
                }
            }
        })

        // Requests the next page while there is one and shows a progress item in the footer
        val endlessScrollListener =
                object : EndlessRecyclerOnScrollListener(footerAdapter) {
                    // Example: current.nextPage 3 asks for page 3 and shows a single progress
                    // item; a nextPage of 1 or less clears the footer instead.
                    override fun onLoadMore(currentPage: Int) {
                        pagination?.also { current ->
                            val nextPage: Int = current.nextPage
                            if (nextPage > 1) {
                                presenter.search(lastSearchText, nextPage)
                                if (footerAdapter.adapterItemCount == 0) {
                                    footerAdapter.add(ProgressItem())
                                }
                            } else {
                                footerAdapter.clear()
                            }
                        }
                    }
                }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessScrollListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = SlideInUpAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = fastAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setColorSchemeResources(R.color.colorAccent)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            // Resets the scroll listener's page count so that load-more can start again after the
            // list is reloaded from page P1.
            endlessScrollListener.resetPageCount()
            search(lastSearchText)
        }

        AppLog.logDebug(logTag, "initRecyclerView: finished")
    }

    override fun search(searchText: String) {
        AppLog.logDebug(logTag, "search : $searchText")
        lastSearchText = searchText

        // Every new search starts from the first page, and showPostsPage() then clears the old
        // results.
        presenter.search(searchText, P1)
    }

    override fun hideLoading() {
        val view = requireView().findViewById<ProgressBar>(R.id.progressBar)
        ViewUtils.hide(view!!)
    }

    override fun showLoading() {
        val view = requireView().findViewById<ProgressBar>(R.id.progressBar)
        ViewUtils.show(view!!)
    }

    /**
     * Hides the list and shows the message; showPostsPage() makes both visible again when a later
     * page arrives.
     */
    override fun showEmptyState() {
        hideLoading()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyListMessageTextView)!!.visibility = View.VISIBLE
    }

    override fun createRequest(searchText: String, page: Int): ParamsSearch {
        val request = ParamsSearch()
        request.text = searchText
        request.page = page

        val length = filters.size
        // Relies on child i of the filter layout being the chip for filters[i]; any other child at
        // that position fails the cast.
        for (index in 0 until length) {
            val chip = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                    .getChildAt(index) as Chip
            // Example: titles ["Name", "City"] with chip 1 showing "Paris" add only addFilter(1,
            // "Paris").
            if (!TextUtils.equals(chip.text, filters[index])) {
                request.addFilter(index, chip.text.toString())
            }
        }

        return request
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.emptyListMessageTextView)!!.text =
                resources.getString(R.string.empty_posts_search_message)
        initRecyclerView()
        // The recycler is set up before the chips exist, so no request may be made until this call
        // has run.
        initFilterView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // Assumes every view that reaches here is a chip whose tag is an Int index.
        clearErrors()
        val filterChip = v as Chip

        AppLog.logDebug(logTag, "OnClickListener mFilterClick: ${filterChip.text}")
        val index = filterChip.tag as Int
        val tag = layoutInflater.inflate(R.layout.dialog_search_filter_choice, null)

        // The location chip gets the place autocomplete view, and the chosen place comes back
        // through autoPlaceResult(); the other chips get a plain text field.
        if (index == locationFilterIndex) {
            currentIndex = index
            autoCompleteView = tag
                    .findViewById(R.id.autoCompleteView)
            autoCompleteView!!.visibility = View.VISIBLE
            autoCompleteView!!.setHint("Enter " + getString(R.string.prompt_location).toLowerCase())
        } else {
            val editText = tag.findViewById<TextInputEditText>(R.id.editText)
            editText?.apply {
                hint = "Enter " + filterChip.text.toString().toLowerCase()
                requestFocus()
                visibility = View.VISIBLE
                addTextChangedListener(object : TextWatcher {
                    // Runs on every edit, so each keystroke writes the chip text and starts a new
                    // page-P1 search; clearing the field leaves the chip showing an empty value
                    // rather than its default title.
                    override fun afterTextChanged(editable: Editable?) {
                        val chip = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                                .getChildAt(index) as Chip
                        chip.text = "$editable"
                        chip.isCloseIconVisible = true
                        search(lastSearchText)
                    }

                    override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                    }
                })
            }
        }

        // The description uses the chip's default title from filters, not its current text, so it
        // reads the same after a value has been chosen.
        j.g.c.a.a.c(filterChip.context)
                .d(getString(R.string.search_filter_des, filters[index].toLowerCase()))
                .a(tag)
                .a()
                .c()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_results, container, false)
    }

    /**
     * Reuses an existing presenter when one is already set, otherwise creates one from the current
     * context.
     */
    override fun createPresenter(): SearchPostsPresenter = presenter ?: SearchPostsPresenter(context!!)

    override fun autoPlaceResult(result: Array<String>?) {
        AppLog.logDebug(logTag, "autoPlaceResult " + Arrays.toString(result))
        if (autoCompleteView != null && result != null) {
            // Uses element 1 of the result array for both the field and the chip, so the array
            // must hold at least two entries.
            autoCompleteView!!.setText(result[1])
            val chip = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                    .getChildAt(currentIndex) as Chip
            chip.text = result[1]
            chip.isCloseIconVisible = true
            search(lastSearchText)
        }
    }

    override fun showProfessions(body: List<Profession>) {
        // Professions without a name become empty strings, so an empty label can appear in the
        // list.
        professions = body.map { it.name ?: "" }
        // The list is kept even when no group is present, but in that case no toggles are added.
        if (filterGroup != null) addFilterItem(filterGroup!!, professions!!.toTypedArray())
    }

    override fun showHashtags(body: List<HashTag>) {
        hashtags = body.map { it.name }
        if (filterGroup != null) addFilterItem(filterGroup!!, hashtags!!.toTypedArray())
    }

    /**
     * Appends one toggle per string, with its tag set to the same string; existing toggles are
     * left in place, so repeated calls add duplicates.
     */
    private fun addFilterItem(filterGroup: SingleSelectToggleGroup, ss: Array<String>) {
        filterGroup.childSpacing = FlowLayout.SPACING_AUTO
        for (s in ss) {
            val option = LabelToggle(filterGroup.context).apply {
                text = s
                tag = s
            }
            filterGroup.addView(option)
        }
    }

    override fun showPostsPage(data: SearchResponse, page: Int) {
        (activity as? SearchActivity)?.hideSearchHistory()
        hideLoading()
        view?.findViewById<TextView>(R.id.emptyListMessageTextView)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.VISIBLE

        val items = data.data.posts
        // Only the first page clears the list; an empty first page shows the empty state, and
        // later pages just append.
        if (P1 == page) {
            itemAdapter.clear()
            if (items == null || items.isEmpty()) {
                showEmptyState()
            }
        }
        if (items != null) {
            itemAdapter.add(items)
        }
        // Replaced on every page, so the next scroll asks for the nextPage of the page just
        // received.
        pagination = data.metadata.pagination

        view?.findViewById<TextView>(R.id.search_result_count)?.apply {
            // The count comes from the pagination total, not from the number of rows shown.
            text = getString(R.string.search_result_count, pagination?.total)
        }

        // Stops the refresh spinner whether the page came from a pull-to-refresh or not.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Number of the first page; a page equal to it replaces the results instead of appending.
         */
        const val P1 = 1

        /**
         * Shared by every instance of this fragment and changed by initFilterView(); it keeps 3
         * until a title matches the location prompt.
         */
        var locationFilterIndex = 3
    }
}
