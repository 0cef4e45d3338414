/*
 * Shows people search results as a paged list under a row of filter chips, and lets the user
 * narrow the search by picking a value for each chip in a dialog. search() stores the text and
 * asks the presenter for page 1. The presenter builds the request through createRequest, which
 * reads every chip, and hands pages back through showUsersPage. Scrolling to the end asks for the
 * next page with the last pagination metadata, and the searchInProgress flag keeps that to one
 * pending request. Chip text is the shared filter state: a chip that shows its title sets no
 * filter, and any other text is the chosen value.
 */
package app.search.users

import ai.norbero.fluents.R
import ai.norbero.fluents.main.search.SearchActivity
import ai.norbero.fluents.views.PlaceAutoCompleteView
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.fragment.BaseMvpFragment
import app.config.ViewIds
import app.feed.adapters.ProfileAdapter
import app.feed.adapters.StringChoiceAdapter
import app.model.Interest
import app.model.Metadata
import app.model.ParamsSearch
import app.model.Profession
import app.model.SearchHistory
import app.model.SearchResponse
import app.search.Searchable
import app.ui.helpers.AppLog
import app.ui.helpers.ViewUtils
import app.ui.holders.HistoryViewHolder
import app.ui.holders.UserViewHolder
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.togglebuttongroup.FlowLayout
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.nex3z.togglebuttongroup.button.LabelToggle
import org.jetbrains.anko.textColorResource
import android.app.AlertDialog.Builder as DialogBuilder

/**
 * Implements View.OnClickListener for the filter chips; each chip click opens that filter's choice
 * dialog.
 */
class PeopleSearchFragment : BaseMvpFragment<SearchUsersView, SearchUsersPresenter>(), SearchUsersView,
        Searchable, View.OnClickListener {
    /**
     * Filter titles; index i is both chip i's tag and its child position in the filter layout,
     * since handlers fetch chips with getChildAt(index).
     */
    private lateinit var filters: Array<String>

    private var usersAdapter: ProfileAdapter? = null
    /**
     * Pagination from the latest page received; passed as is to searchNextPage.
     */
    private var pagination: Metadata.Pagination? = null
    /**
     * True between showLoading and hideLoading; row taps are ignored while it is set.
     */
    private var loading = false

    /**
     * These three are rewritten by the scroll listener on each downward scroll and only feed its
     * end-of-list test.
     */
    private var pastVisibleItems = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * Toggle group of the most recently opened dialog, tagged with its filter index.
     */
    private var filterGroup: SingleSelectToggleGroup? = null
    private var autoCompleteView: PlaceAutoCompleteView? = null
    /**
     * Null until the presenter delivers them; once set, later dialogs reuse them without
     * reloading.
     */
    private var interests: List<String>? = null
    private var professions: List<String>? = null
    /**
     * Starts empty; refresh, chip changes and paging all repeat the search with this text.
     */
    private var lastSearchText = ""
    private var selectedItemPosition = -1
    /**
     * True means a next-page request may be sent; the scroll listener clears it and hideLoading or
     * showUsersPage set it again.
     */
    private var searchInProgress = true
    /**
     * Filter index of the last place-picker dialog, so autoPlaceResult knows which chip to update;
     * -1 before any is opened.
     */
    private var currentIndex = -1

    /**
     * Adds one chip per title, in array order, so that position and tag agree. The close icon is
     * shown only while a value is set, and tapping it puts the title back, which drops the filter
     * from createRequest, then searches again.
     */
    private fun initFilterView() {
        filters = resources.getStringArray(R.array.search_people_filter_title)
        for (i in filters.indices) {
            val chip = Chip(activity)
            chip.tag = i
            chip.text = filters[i]
            chip.textColorResource = R.color.white
            chip.setChipBackgroundColorResource(R.color.colorPrimary)
            chip.setOnClickListener(this)
            chip.setCloseIconTintResource(R.color.red)
            val filterIndex = i
            chip.setOnCloseIconClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    chip.isCloseIconVisible = false
                    chip.text = filters[filterIndex]
                    search(lastSearchText)
                }
            })

            val layout = requireView().findViewById<LinearLayout>(ViewIds.search_filter_layout)
            layout.addView(chip)

            // The location index is found by matching the title text, e.g. a location title at
            // position 3 sets it to 3; with no match it keeps its previous value.
            if (filters[i] == resources.getString(R.string.prompt_location)) {
                locationFilterIndex = i
            }
        }
        AppLog.logDebug(logTag, "initFilterView: ${filters.contentToString()}")
    }

    private fun initRecyclerView() {
        // Both callbacks look the user up by adapter position and do nothing while a load is in
        // progress.
        usersAdapter = ProfileAdapter(activity).apply {
            setClickListener(object : UserViewHolder.Callback {
                override fun onFollowButtonClick(position: Int) {
                    if (!loading) {
                        selectedItemPosition = position
                        val user = usersAdapter!!.getUser(position)
                        presenter.onFollowButtonClick(user.id, user.relationStatus)
                    }
                }

                override fun onItemClick(position: Int, view: View) {
                    if (!loading) {
                        selectedItemPosition = position
                        val user = usersAdapter!!.getUser(position)
                        openUserProfile(user.id)
                    }
                }

            })
        }

        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter = usersAdapter
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls hide the history, clear errors and can trigger
                        // paging.
                        if (dy > 0) {
                            if (isShowSearchHistory) {
                                hideSearchHistory()
                            }
                            clearErrors()
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                            if (layoutManager != null) {
                                visibleItemCount = layoutManager.childCount
                                totalItemCount = layoutManager.itemCount
                                pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                                // Example: 10 rows visible, first visible at 40, 50 items in total
                                // gives 50 >= 50, so the next page is requested once until the
                                // flag is set again.
                                if (searchInProgress && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    searchInProgress = false
                                    AppLog.logTrace(logTag, "Last Item Wow !")
                                    presenter.searchNextPage(lastSearchText, pagination)
                                }
                            }
                        }
                    }
                })
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).setColorSchemeResources(R.color.colorAccent)
        // Pull to refresh reruns page 1; the spinner is stopped in showUsersPage.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                search(lastSearchText)
            }
        })
        AppLog.logDebug(logTag, "initRecyclerView: finished")
    }

    fun hideSearchHistory() {
        requireView().findViewById<RecyclerView>(ViewIds.recycler_search_history).visibility = View.GONE
    }

    val isShowSearchHistory: Boolean
        get() = requireView().findViewById<RecyclerView>(ViewIds.recycler_search_history).visibility == View.VISIBLE

    override fun showLoading() {
        loading = true
        ViewUtils.show(requireView().findViewById<ProgressBar>(ViewIds.progressBar))
    }

    /**
     * hideLoading also runs here, so paging can resume after an empty page 1.
     */
    override fun showEmptyState() {
        hideLoading()
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.emptyListMessageTextView).visibility = View.VISIBLE
    }

    /**
     * The view exists by now, so requireView() works; the list is set up before the chips.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.emptyListMessageTextView).text = resources.getString(R.string.empty_user_search_message)
        initRecyclerView()
        initFilterView()
    }

    /**
     * Fills a fresh dialog view for the tapped chip with one of three inputs: toggles for list
     * filters, the place picker, or free text.
     */
    override fun onClick(v: View) {
        clearErrors()
        val chip = v as Chip
        AppLog.logDebug(logTag, "OnClickListener mFilterClick: $chip")
        val index = getFilterIndex(chip)
        val view = layoutInflater.inflate(R.layout.dialog_search_filter_choice, null)
        filterGroup = view.findViewById(R.id.toggle_group)
        // Tagged with its filter, so loaded choices go only to a dialog of that filter.
        filterGroup!!.tag = index
        // Null for filters without a list of choices. Those use the place picker or, for
        // FILTER_COMPANY and FILTER_NAME, free text.
        val selectedValues = getFilterValues(filterGroup, index)
        if (selectedValues == null) {
            if (index != FILTER_COMPANY && index != FILTER_NAME) {
                currentIndex = index
                filterGroup!!.visibility = View.GONE
                autoCompleteView = view.findViewById(R.id.autoCompleteView)
                autoCompleteView!!.visibility = View.VISIBLE
                // The location filter gets a limit of 10000 and the other picker filter 10002.
                autoCompleteView!!.resultLimit = if (index == locationFilterIndex)
                    10000
                else
                    10002

                // Hint reads "Enter" plus the lowercased location or school prompt.
                autoCompleteView!!.hint = "Enter ${getString(if (index == locationFilterIndex)
                    R.string.prompt_location
                else
                    R.string.prompt_school).toLowerCase()}"

            } else {
                // index is FILTER_COMPANY or FILTER_NAME: free text input
                val text = view.findViewById<TextInputEditText>(ViewIds.editText)
                if (text != null) {
                    text.hint = "Enter ${chip.text.toString().toLowerCase()}"
                    text.requestFocus()
                    text.visibility = View.VISIBLE
                    // Runs on every edit: the chip takes the typed text and the search reruns, so
                    // typing three letters sends three searches.
                    text.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            val layout = requireView().findViewById<LinearLayout>(ViewIds.search_filter_layout)
                            val filterChip = layout.getChildAt(index) as Chip
                            filterChip.text = s.toString()
                            filterChip.isCloseIconVisible = true
                            search(lastSearchText)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })
                }
            }
        } else {
            // Choosing the "All" toggle puts the title back and hides the close icon, so no filter
            // is sent; any other toggle writes its label into the chip.
            filterGroup!!.setOnCheckedChangeListener { group, checkedId ->
                AppLog.logDebug(logTag, "$group $checkedId")
                val toggle = group.findViewById<LabelToggle>(checkedId)
                val layout = requireView().findViewById<LinearLayout>(ViewIds.search_filter_layout)

                val filterChip = layout.getChildAt(index) as Chip
                if (toggle.text == group.context.getString(R.string.all)) {
                    filterChip.text = filters[index]
                    filterChip.isCloseIconVisible = false
                } else {
                    filterChip.text = toggle.text.toString()
                    filterChip.isCloseIconVisible = true
                }
                search(lastSearchText)
            }
        }


        // The dialog message embeds the filter title in lowercase; the dialog is created and shown
        // at once.
        val dialogBuilder = DialogBuilder(chip.context)
        dialogBuilder.setMessage(getString(R.string.search_filter_des, filters[index].toLowerCase()))
                .setView(view)
                .create().show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_results, container, false)
    }

    /**
     * Reuses an existing presenter instead of creating a second one.
     */
    override fun createPresenter(): SearchUsersPresenter {
        return presenter ?: SearchUsersPresenter(context!!)
    }

    /**
     * Always restarts at page 1; filters are read later, when the presenter calls createRequest.
     */
    override fun search(searchText: String) {
        AppLog.logDebug(logTag, "search : $searchText")
        lastSearchText = searchText
        presenter.search(searchText, 1)
    }

    override fun hideLoading() {
        loading = false
        // Also reached when a request fails, so a failed next page can be asked for again.
        searchInProgress = true
        ViewUtils.hide(requireView().findViewById<ProgressBar>(ViewIds.progressBar))
    }

    /**
     * Stores names and, if the interest dialog is open, fills it in place.
     */
    override fun showInterests(body: List<Interest>) {
        interests = body.map { it.name!! }
        // If the interest dialog is the one open, its list is filled when the data arrives.
        filterGroup?.takeIf { it.tag == FILTER_INTEREST }?.apply {
            addFilterItem(this, interests!!.toTypedArray())
        }
    }

    override fun showProfessions(body: List<Profession>) {
        // Null profession names become empty strings.
        professions = body.map { it.name ?: "" }
        filterGroup?.takeIf { it.tag == FILTER_PROFESSION }?.apply {
            addFilterItem(this, professions!!.toTypedArray())
        }
    }

    /**
     * Page 1 replaces the list or shows the empty state when there are no users; later pages are
     * appended. Pagination is replaced on every page, and the result count shows its total user
     * figure.
     */
    override fun showUsersPage(responseSearch: SearchResponse, page: Int) {
        (activity as? SearchActivity)?.hideSearchHistory()

        view?.findViewById<TextView>(ViewIds.emptyListMessageTextView)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(ViewIds.recycler_view)?.visibility = View.VISIBLE

        searchInProgress = true

        val users = responseSearch.data.users
        if (1 == page) {
            if (users == null || users.isEmpty()) {
                showEmptyState()
            } else {
                usersAdapter!!.setUsers(users)
            }
        } else {
            usersAdapter!!.addUsers(users)
        }

        pagination = responseSearch.metadata.pagination
        view?.findViewById<TextView>(ViewIds.search_result_count)?.apply {
            text = getString(R.string.search_result_count, pagination?.totalsUser)
        }
        hideLoading()

        // Done, stop pull to refresh
        view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.isRefreshing = false
    }

    /**
     * Appends one toggle per value, each tagged with its own text; it does not remove existing
     * toggles.
     */
    private fun addFilterItem(group: SingleSelectToggleGroup, values: Array<String>) {
        group.setChildSpacing(FlowLayout.SPACING_AUTO)
        for (s in values) {
            val toggle = LabelToggle(group.context)
            toggle.text = s
            toggle.tag = s
            group.addView(toggle)
        }
    }

    /**
     * The tag is the Int index set in initFilterView.
     */
    private fun getFilterIndex(chip: Chip): Int {
        return chip.tag as Int
    }

    /**
     * Uses the second element of the result as the place text, puts it into the picker and into
     * the chip at currentIndex, then searches again.
     */
    override fun autoPlaceResult(result: Array<String>?) {
        AppLog.logDebug(logTag, "autoPlaceResult ${result?.contentToString()}")
        if (autoCompleteView != null && result != null) {
            autoCompleteView!!.setText(result[1])

            val layout = requireView().findViewById<LinearLayout>(ViewIds.search_filter_layout)
            val chip = layout.getChildAt(currentIndex) as Chip
            chip.text = autoCompleteView!!.text.toString()
            chip.isCloseIconVisible = true
            search(lastSearchText)
        }
    }

    /**
     * Only chips whose text differs from their title become filters. Example: if chip 1 shows
     * "Teacher" and all others show titles, the request carries one filter, (1, "Teacher").
     */
    override fun createRequest(searchText: String, page: Int): ParamsSearch {
        val params = ParamsSearch()
        params.text = searchText
        params.page = page

        for (i in filters.indices) {
            val layout = requireView().findViewById<LinearLayout>(ViewIds.search_filter_layout)
            val chip = layout.getChildAt(i) as Chip
            if (!TextUtils.equals(chip.text, filters[i])) {
                params.addFilter(i, "${chip.text}")
            }
        }

        return params
    }

    /**
     * Returns null for filters with no case here, which makes onClick use the place picker or free
     * text. Type and platform read fixed string arrays, and profession and interest use the cached
     * lists. Any non-null result has already been added to the group as toggles.
     */
    private fun getFilterValues(group: SingleSelectToggleGroup?, filterIndex: Int): Array<String>? {
        var resString = -1
        var selectedValues = arrayOf<String>()
        when (filterIndex) {
            FILTER_TYPE -> resString = R.array.search_filter_type
            FILTER_PROFESSION -> {
                if (professions == null) {
                    // While the list has not loaded, this asks the presenter to load it and
                    // returns an empty array. The group is filled later by showProfessions.
                    presenter.loadProfessionUsers()
                } else {
                    selectedValues = professions!!.toTypedArray()
                }
            }
            FILTER_INTEREST -> {
                if (interests == null) {
                    presenter.loadInterestUsers()
                } else {
                    selectedValues = interests!!.toTypedArray()
                }
            }
            FILTER_PLATFORM -> resString = R.array.search_filter_platform

            else -> return null
        }
        // -1 means no resource was chosen, so the array from the list filters is kept.
        if (resString != -1) selectedValues = resources.getStringArray(resString)
        addFilterItem(group!!, selectedValues)
        return selectedValues
    }

    /**
     * Shows the history list and replaces its adapter with the entries' texts, wired to the given
     * callback.
     */
    fun showSearchHistory(searchHistory: List<SearchHistory>, callback: HistoryViewHolder.HistoryCallback) {
        requireView().findViewById<RecyclerView>(ViewIds.recycler_search_history).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.recycler_search_history).adapter = StringChoiceAdapter(searchHistory.map { it.text }, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These indices are compared with chip tags, which are positions in the title array, so they
     * must stay in step with that array's order.
     */
    companion object {
        const val FILTER_TYPE = 0
        const val FILTER_PROFESSION = 1

        @JvmField
        val FILTER_PROFESSION_LIST = 1

        @JvmField
        val FILTER_INTEREST = 2
        const val FILTER_LOCATION = 3
        const val FILTER_COMPANY = 4
        const val FILTER_SCHOOL = 5
        const val FILTER_PLATFORM = 6
        const val FILTER_NAME = 7

        /**
         * Shared by every instance of this fragment and overwritten by each call to
         * initFilterView. FILTER_LOCATION is used until then.
         */
        @JvmField
        var locationFilterIndex = FILTER_LOCATION
    }
}
