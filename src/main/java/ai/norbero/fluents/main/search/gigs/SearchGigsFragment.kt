/*
 * Shows gig search results in a paged list and lets the user narrow the search with a row of
 * filter chips, one per title in a string array. Tapping a chip opens a dialog holding a toggle
 * list, a place input or a free-text field, and the user's choice is written back into that chip's
 * text. createRequest then treats every chip whose text differs from its title as an active
 * filter. mLastSearchText carries the query across filter changes, pull-to-refresh and page loads.
 * mPaginationResponse, taken from the latest results, drives endless scrolling. Interest and
 * profession names are fetched on first use and cached.
 */
package ai.norbero.fluents.main.search.gigs

import ai.norbero.fluents.R
import app.ui.helpers.AppLog
import app.ui.helpers.ViewUtils
import app.base.fragment.BaseFragment
import ai.norbero.fluents.main.search.SearchActivity
import app.search.Searchable
import app.search.gigs.SearchGigsPresenter
import app.search.gigs.SearchGigsView
import app.model.GigItem
import app.model.Interest
import app.model.Metadata
import app.model.ParamsSearch
import app.model.Profession
import app.model.SearchResponse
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
import java.util.Arrays
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import org.jetbrains.anko.textColorResource

/**
 * Serves as the presenter's view, receives query text as a Searchable, and is the click listener
 * for every filter chip.
 */
class SearchGigsFragment : BaseFragment<SearchGigsView, SearchGigsPresenter>(), SearchGigsView,
        Searchable,
        View.OnClickListener {

    /**
     * Pagination data from the latest results. It stays null until results first arrive, and while
     * it is null onLoadMore does nothing.
     */
    private var mPaginationResponse: Metadata.Pagination? = null

    /**
     * Filter titles. Index i here must match the i-th child chip of search_filter_layout, because
     * createRequest and every dialog listener look chips up by that index. It is set only in
     * initFilterView, and reading it earlier throws.
     */
    private lateinit var mFilters: Array<String>
    /**
     * Toggle group of the most recently opened dialog. It is replaced on every chip tap, so names
     * loaded later are added to whichever dialog was opened last.
     */
    private var mFilterGroup: SingleSelectToggleGroup? = null
    private var mPlaceAutoCompleteView: PlaceAutoCompleteView? = null
    /**
     * Cached interest names. They stay null until the presenter delivers them, and a null name is
     * stored as an empty string.
     */
    private var mInterests: List<String>? = null
    private var mProfessions: List<String>? = null
    private val mItemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * The query that filter changes, refresh and endless scrolling reuse, since none of them
     * receive the text themselves.
     */
    private var mLastSearchText : String = ""
    /**
     * Index of the chip that place results are written into. It stays -1 until the place input has
     * been shown.
     */
    private var mCurrentIndex : Int = -1


    /**
     * Chips are appended in title order, so a chip's child index equals its title index only if
     * search_filter_layout starts empty. Each chip keeps its index in its tag for onClick.
     */
    private fun initFilterView() {
        mFilters = resources.getStringArray(R.array.search_gig_filter_title)

        for (index in mFilters.indices) {
            val chip = Chip(requireActivity())
            chip.tag = index
            chip.text = mFilters[index]
            chip.textColorResource = R.color.white
            chip.setChipBackgroundColorResource(R.color.colorPrimary)
            chip.setOnClickListener(this)
            chip.setCloseIconTintResource(R.color.red)
            // Clearing puts the title back, so createRequest skips this chip on the rerun
            // search.
            chip.setOnCloseIconClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    chip.isCloseIconVisible = false
                    chip.text = mFilters[index]
                    search(mLastSearchText)
                }
            })
            val filters = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
            filters.addView(chip)

            // locationFilterIndex lives in the companion object, so it is shared by all instances.
            // It is updated only when a title equals the location prompt string.
            if (mFilters[index] == getString(R.string.prompt_location)) locationFilterIndex = index
        }
        AppLog.logDebug(logTag, "initFilterView: ${Arrays.toString(mFilters)}")
    }

    /**
     * Gig rows live in mItemAdapter. The footer adapter, registered at order 1, sits after them
     * and holds the loading spinner shown while further pages load.
     */
    private fun initRecyclerView() {
        // create our FastAdapter with the prepared ItemAdapter
        val footerAdapter: ItemAdapter<IItem<*>> =
                ItemAdapter.items<IItem<*>>()
        val fastAdapter = FastAdapter.with<IItem<*>, ItemAdapter<IItem<*>>>(
                mItemAdapter
        )
        fastAdapter.addAdapter(
                1,
                footerAdapter
        )
        fastAdapter.addEventHook(object : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
            override fun onClick(
                    v: View,
                    adapterPosition: Int,
                    fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>,
                    item: IItem<out RecyclerView.ViewHolder>
            ) {
                AppLog.logDebug(logTag, "$v - $item")
                // Only gig rows open details, so a tap on the footer spinner is ignored.
                if (item is GigItem) {
                    openGigDetails(item.id)
                }
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Gig rows react on their row view, other rows on the whole item view.
                return if (viewHolder is GigItem.ViewHolder) {
                    viewHolder.view
                } else {
                    viewHolder.itemView
                }
            }
        })

        val scrollListener: EndlessRecyclerOnScrollListener =
                object : EndlessRecyclerOnScrollListener(footerAdapter) {
                    // The page counter passed in is ignored; the server's nextPage decides what
                    // loads. For example, if the last pagination reported nextPage 3, page 3 is
                    // requested with mLastSearchText. A nextPage of 1 or less removes the spinner
                    // instead. The empty check keeps the footer at one spinner at most.
                    override fun onLoadMore(currentPage: Int) {
                        mPaginationResponse?.also {
                            val nextPage = it.nextPage
                            if (nextPage > 1) {
                                presenter.searchGigs(mLastSearchText, nextPage)
                                if (footerAdapter.adapterItemCount == 0) {
                                    footerAdapter.add(ProgressItem())
                                }
                            } else {
                                footerAdapter.clear()
                            }
                        }
                    }
                }
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .addOnScrollListener(scrollListener)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).itemAnimator =
                SlideInUpAnimator()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = fastAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
                .setColorSchemeResources(
                        R.color.colorAccent
                )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
                .setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    // Resetting the listener matters because search always restarts at page 1, and
                    // showResults then replaces the whole list.
                    override fun onRefresh() {
                        // reset the page counter of the endless scroll listener
                        scrollListener.resetPageCount()
                        search(mLastSearchText)
                    }
                }
        )
        AppLog.logDebug(logTag, "initRecyclerView: finished")
    }

    /**
     * If a dialog is open and was built before the names arrived, its empty toggle group is filled
     * here.
     */
    override fun showInterests(body: List<Interest>) {
        mInterests = body.map {
            it.name ?: ""
        }
        mFilterGroup?.let {
            addFilterItem(it, mInterests!!.toTypedArray())
        }
    }

    /**
     * Every new query or filter change starts over at page 1.
     */
    override fun search(searchText: String) {
        AppLog.logDebug(logTag, "search : $searchText")
        mLastSearchText = searchText
        presenter.searchGigs(searchText, 1)
    }

    override fun hideLoading() {
        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.progressBar))
    }

    override fun showLoading() {
        ViewUtils.show(requireView().findViewById<ProgressBar>(R.id.progressBar))
    }

    /**
     * Also used by showResults when page 1 comes back empty.
     */
    override fun showEmptyState() {
        hideLoading()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyListMessageTextView).visibility = View.VISIBLE
    }

    /**
     * Both init methods use requireView, so they must run after onCreateView has returned a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.emptyListMessageTextView).text = resources.getString(
                R.string.empty_posts_search_message
        )
        // mFilters is set in initFilterView, so createRequest must not run before this method
        // has finished.
        initRecyclerView()
        initFilterView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each tap inflates a new dialog view. getFilterValues fills its toggle group for filter
     * indices 0 to 2 and returns null for the rest, which then get a text or place input instead.
     */
    override fun onClick(v: View?) {
        clearErrors()
        val chip = v as Chip
        AppLog.logDebug(logTag, "OnClickListener mFilterClick: ${chip.text}")
        val index = chip.tag as Int
        val view = layoutInflater.inflate(
                R.layout.dialog_search_filter_choice,
                null
        )
        mFilterGroup = view.findViewById(R.id.toggle_group)
        val items = getFilterValues(mFilterGroup, index)

        if (items != null) {
            // Picking the "All" toggle restores the title, which makes createRequest drop this
            // filter. Any other toggle text becomes the filter value, and the search reruns at
            // once.
            mFilterGroup!!.setOnCheckedChangeListener(object : SingleSelectToggleGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(
                        group: SingleSelectToggleGroup,
                        checkedId: Int
                ) {
                    AppLog.logDebug(logTag, "$group $checkedId")

                    val toggle = group.findViewById<LabelToggle>(checkedId)
                    val filters = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                    val filter = filters.getChildAt(index) as Chip
                    if (toggle.text == group.context.getString(R.string.all)) {
                        filter.text = mFilters[index]
                        filter.isCloseIconVisible = false
                    } else {
                        filter.text = toggle.text.toString()
                        filter.isCloseIconVisible = true
                    }
                    search(mLastSearchText)
                }
            })
        } else {
            // The place input is shown only for index LOCATION_FILTER (4). Any other index without
            // a list, such as 3, gets the free-text field.
            if (index == LOCATION_FILTER) {
                mCurrentIndex = index
                mFilterGroup!!.visibility = View.GONE
                view.findViewById<PlaceAutoCompleteView>(R.id.autoCompleteView).apply {
                    mPlaceAutoCompleteView = this
                    visibility = View.VISIBLE
                    hint = "Enter " + getString(R.string.prompt_location).toLowerCase()
                }
            } else {
                view.findViewById<TextInputEditText>(R.id.editText)?.apply {
                    hint = "Enter ${chip.text.toString().toLowerCase()}"
                    requestFocus()
                    visibility = View.VISIBLE
                    addTextChangedListener(object : TextWatcher {
                        // Runs after every edit, so each keystroke writes the whole text into the
                        // chip and starts a new search at page 1.
                        override fun afterTextChanged(s: Editable?) {
                            val filters = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                            val filter = filters.getChildAt(index) as Chip
                            filter.text = s.toString()
                            filter.isCloseIconVisible = true
                            search(mLastSearchText)
                        }

                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                        ) {
                        }

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                        ) {
                        }
                    })
                }
            }

        }

        j.g.c.a.a.c(chip.context).d(getString(R.string.search_filter_des, mFilters[index].toLowerCase()))
                .a(view)
                .a().c()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_results, container, false)
    }

    /**
     * Reuses a presenter that already exists, so a presenter is only created when none has been
     * set.
     */
    override fun createPresenter(): SearchGigsPresenter {
        return presenter ?: SearchGigsPresenter(requireContext())
    }

    /**
     * Writes the chosen place into the chip at mCurrentIndex and reruns the search.
     */
    override fun autoPlaceResult(result: Array<String>?) {
        AppLog.logDebug(logTag, "autoPlaceResult ${Arrays.toString(result)}")
        // Results are dropped until the location input has been shown and when the result is null.
        // Only the place name (the second element) is used.
        mPlaceAutoCompleteView?.let {
            if (result != null) {
                it.setText(result[1])
                val filters =
                        requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
                val filter = filters.getChildAt(mCurrentIndex) as Chip
                filter.text = result[1]
                filter.isCloseIconVisible = true
                search(mLastSearchText)
            }
        }
    }

    /**
     * Like showInterests: caches the names and fills the open dialog's empty group.
     */
    override fun showProfessions(body: List<Profession>) {
        mProfessions = body.map {
            it.name ?: ""
        }
        mFilterGroup?.let {
            addFilterItem(it, mProfessions!!.toTypedArray())
        }
    }


    /**
     * Returns the toggle texts for indices 0 to 2 and adds them to the group. For indices 1 and 2,
     * the cached names are used when present. Otherwise a load starts and an empty array is
     * returned, so the dialog opens with no toggles until showInterests or showProfessions adds
     * them. Any other index returns null without touching the group.
     */
    private fun getFilterValues(toggleGroup: SingleSelectToggleGroup?, index: Int): Array<String>? {
        var items = arrayOf<String>()
        var arrayId = -1
        when (index) {
            POST_TYPE_FILTER -> {
                arrayId = R.array.search_post_filter_type
            }
            LEGACY_INTEREST_FILTER -> {
                items = mInterests?.toTypedArray() ?: run {
                    presenter.loadInterests()
                    items
                }
            }
            PROFESSION_FILTER -> {
                items = mProfessions?.toTypedArray() ?: run {
                    presenter.loadProfessions()
                    items
                }
            }
            else -> {
                return null
            }
        }

        // arrayId is set only for the post-type filter, so only that filter reads its values from
        // resources.
        if (arrayId != -1) items = resources.getStringArray(arrayId)

        addFilterItem(toggleGroup!!, items)
        return items
    }

    /**
     * Each toggle's tag equals its text. Toggles are only ever added, so a group filled twice
     * would show each name twice.
     */
    private fun addFilterItem(group: SingleSelectToggleGroup, items: Array<String>) {
        group.childSpacing = FlowLayout.SPACING_AUTO
        for (item in items) {
            val toggle = LabelToggle(group.context)
            toggle.text = item
            toggle.tag = item
            group.addView(toggle)
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, page 1 with no gigs
     * clears the list and shows the empty state. Page 2 with null gigs leaves the list as it was
     * but still updates the pagination.
     */
    override fun showResults(
            data: SearchResponse,
            searchPage: Int
    ) {
        (activity as? SearchActivity)?.hideSearchHistory()
        hideLoading()
        val text = requireView().findViewById<TextView>(R.id.emptyListMessageTextView)
        text?.visibility = View.GONE
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycleView?.visibility = View.VISIBLE
        val items = data.data.gigs

        if (SEARCH_FIRST_PAGE == searchPage) {
            mItemAdapter.clear()
            if (items == null || items.isEmpty()) {
                showEmptyState()
            }
        }
        items?.let {
            mItemAdapter.add(it)
        }
        // Stored after every page, so the next onLoadMore reads the newest nextPage.
        mPaginationResponse = data.metadata.pagination

        // The count shows the server's total, not the number of rows loaded so far.
        requireView().findViewById<TextView>(R.id.search_result_count)
                ?.text = getString(
                R.string.search_result_count,
                mPaginationResponse?.total
        )

        // Stops the pull-to-refresh spinner once any page has loaded.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.let {
            it.setRefreshing(false)
        }

    }

    /**
     * Builds the request from the query, the page and each chip whose text differs from its title.
     * Chips that still show their title add no filter.
     */
    override fun createRequest(searchText: String, searchPage : Int): ParamsSearch {
        val request = ParamsSearch()
        // Add Search Keyword
        request.text = searchText
        request.page = searchPage
        // The layout is looked up again on each pass. Only the first mFilters.size children are
        // read, so added views beyond them are never turned into filters.
        for (index in mFilters.indices) {
            val filters = requireView().findViewById<LinearLayout>(R.id.search_filter_layout)
            val filter = filters.getChildAt(index) as Chip
            // A chip still showing its title is inactive. Any other text becomes that filter's
            // value: if chip 2 reads "Design" instead of its title, this sends addFilter(2,
            // "Design").
            if (!TextUtils.equals(filter.text, mFilters[index])) {
                request.addFilter(index, filter.text.toString())
            }
        }
        return request
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Filter indices follow the order of the title array, and chips and createRequest's filter
     * keys use the same numbering.
     */
    companion object {
        const val POST_TYPE_FILTER = 0
        const val LEGACY_INTEREST_FILTER = 1
        const val PROFESSION_FILTER = 2
        const val OTHER_FILTER = 3
        const val LOCATION_FILTER = 4
        /**
         * Defaults to 3 and is overwritten by initFilterView when a location title exists.
         */
        var locationFilterIndex = 3
        /**
         * Page number that search sends, and the page on which showResults replaces the list
         * rather than appending.
         */
        const val SEARCH_FIRST_PAGE = 1
        const val FILTER_EXTRA = 5
    }


}
