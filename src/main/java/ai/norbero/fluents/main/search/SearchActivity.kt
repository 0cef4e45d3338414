/*
 * Runs a search screen whose pager holds four tabs (all, people, posts, gigs), with a toolbar
 * search view and a search-history list. The intent extras pick the opening tab and the first
 * query. onCreate builds the tabs before the options menu exists, and initSearch then wires the
 * search view and submits that query. Every search is sent to the fragment on the current page
 * through Searchable. The presenter hands history back through showHistory, and tapping an entry
 * or switching tabs searches again.
 */
package ai.norbero.fluents.main.search

import ai.norbero.fluents.R
import app.feed.adapters.StringChoiceAdapter
import app.ui.holders.HistoryViewHolder
import app.post.pager.TabPagerAdapter
import app.search.SearchPresenter
import app.search.Searchable
import app.ui.helpers.AppLog
import app.ui.helpers.IntentParser
import ai.norbero.fluents.main.base.BaseActivity
import ai.norbero.fluents.main.search.gigs.SearchGigsFragment
import app.search.posts.PostsSearchFragment
import app.search.users.PeopleSearchFragment
import app.ui.searchall.SearchAllFragment
import app.model.SearchHistoryResponse
import app.model.SearchHistory
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity<app.search.SearchView, SearchPresenter>(),
    app.search.SearchView {
    private lateinit var searchView: SearchView
    private lateinit var tabsAdapter: TabPagerAdapter
    // Stays null until showHistory first runs, and onQueryTextChange uses that null to ask the
    // presenter for history again.
    private var searchHistory: List<SearchHistory>? = null
    // Lets the first history delivery, the one requested in onCreate, fill the list without
    // showing it; every later delivery also makes the panel visible.
    private var isFirstShow: Boolean = true

    // Reuses the existing presenter if there is one
    override fun createPresenter(): SearchPresenter = presenter ?: SearchPresenter(this)
    // Read from required intent extras in onCreate; if either extra is missing, the !! there
    // throws.
    private lateinit var type: String
    private lateinit var query: String

    companion object {
        const val EXTRA_TYPE = "TYPE"
        const val EXTRA_QUERY = "QUERY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        type = intent.extras?.getString(EXTRA_TYPE)!!
        query = intent.extras?.getString(EXTRA_QUERY)!!
        setupTabs()
        text_title.text = type
        // Matches the title against the localized tab labels, so the order must match setupTabs: a
        // type equal to the people string selects page 1, and any unknown type falls back to page
        // 0.
        viewPager.currentItem = when (type) {
            getString(R.string.all) -> 0
            getString(R.string.people) -> 1
            getString(R.string.posts) -> 2
            getString(R.string.gigs) -> 3
            else -> 0
        }
        presenter.loadSearchHistory()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        initSearch(item)
        return true
    }

    private fun setupTabs() {
        tabsAdapter = TabPagerAdapter(this, supportFragmentManager)
        tabsAdapter.addTab(SearchAllFragment::class.java, Bundle(), getString(R.string.all))
        tabsAdapter.addTab(PeopleSearchFragment::class.java, Bundle(), getString(R.string.people))
        tabsAdapter.addTab(PostsSearchFragment::class.java, Bundle(), getString(R.string.posts))
        tabsAdapter.addTab(SearchGigsFragment::class.java, Bundle(), getString(R.string.gigs))

        (tabsAdapter.getItem(0) as SearchAllFragment).setViewPager(viewPager)
        viewPager.adapter = tabsAdapter
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                text_title.text = tabsAdapter.getPageTitle(position)
                // Switching tabs reruns the query currently typed in the search view on the newly
                // selected tab; the opening tab, chosen before the menu exists, is searched by initSearch.
                if (::searchView.isInitialized) performSearch(searchView.query.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initSearch(item: MenuItem) {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Expanding before the expand listener is set means that listener does not run for this
        // first expansion.
        item.expandActionView()
        searchView = item.actionView as SearchView
        // The all tab's history entries search through this same view.
        (tabsAdapter.getItem(0) as SearchAllFragment).searchView = searchView
        // Integer.MAX_VALUE removes the width cap so the field can span the toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        val searchEditText = searchView.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchEditText.setTextColor(Color.WHITE)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                performSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Asks for history only while none has arrived, but the panel is revealed on every
                // text change.
                if (searchHistory == null) {
                    presenter.loadSearchHistory()
                }
                showSearchHistory()
                return true
            }
        })

        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                presenter.loadSearchHistory()
                showSearchHistory()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the search field leaves the screen through the back action.
                onBackPressed()
                return true
            }
        })
        // Passing true submits the extra's query, which reaches performSearch on the page chosen
        // in onCreate.
        searchView.setQuery(query, true)
    }

    private fun showSearchHistory() {
        history_layout.visibility = View.VISIBLE
    }

    fun hideSearchHistory() {
        history_layout.visibility = View.GONE
    }

    // Hides history and clears errors before the current page's fragment runs the query; that
    // fragment must implement Searchable or the cast throws.
    private fun performSearch(s: String) {
        AppLog.logDebug(tag(), "search text: $s")
        hideSearchHistory()
        clearErrors()
        val fragment = tabsAdapter.getItem(viewPager.currentItem)
        (fragment as Searchable).search(s)
    }

    override fun showHistory(data: SearchHistoryResponse) {
        searchHistory = data.data
        // Each history entry becomes its text, in the order the response gives.
        history_recycler_view.adapter = StringChoiceAdapter(searchHistory!!.map { it.text },
            object : HistoryViewHolder.HistoryCallback {
                override fun onItemClick(position: Int, view: View, text: String) {
                    // Submitting the tapped text goes through onQueryTextSubmit, so the current
                    // tab searches it.
                    searchView.setQuery(text, true)
                    hideSearchHistory()
                }
            })
        if (!isFirstShow) {
            showSearchHistory()
        }
        isFirstShow = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever result comes back is parsed and handed to the fragment on the current page, not
        // necessarily the one that started the request.
        val fragment = tabsAdapter.getItem(viewPager.currentItem)
        val action = IntentParser.parse(requestCode, resultCode, data)
        (fragment as Searchable).autoPlaceResult(action)
    }
}
