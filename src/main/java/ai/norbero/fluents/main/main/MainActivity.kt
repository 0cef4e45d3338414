/*
 * Hosts a bottom-navigation shell that shows one fragment per tab in the main container and passes
 * results from other screens to the tab that is showing. Picking a tab runs
 * onNavigationItemSelected, which updates the toolbar title and the post button. It then either
 * swaps the fragment through replaceFragment and createFragment, or asks the current fragment to
 * scroll to top when the same tab is picked again. currentMenuId and currentFragment record the
 * shown tab and are read by back handling and onActivityResult. The unread-notification badge is
 * requested on each resume through the presenter, which answers through onNotificationCount.
 */
package ai.norbero.fluents.main.main

import ai.norbero.fluents.R
import ai.norbero.fluents.enums.PostStatus
import ai.norbero.fluents.main.base.BaseActivity
import app.base.fragment.BaseMvpFragment
import ai.norbero.fluents.main.chat.features.CustomHolderDialogsActivity
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity
import ai.norbero.fluents.main.post.details.PostDetailsActivity
import app.config.Constants
import app.main.gig.GigViewFragment
import app.home.presenter.HomeFragment
import app.menu.fragment.MenuFragment
import app.network.NetworkFragment
import app.notification.NotificationFragment
import app.search.users.PeopleSearchFragment
import app.model.GigItem
import app.model.Post
import app.model.NotificationTotal
import app.model.User
import ai.norbero.fluents.service.AppMessagingService
import app.ui.helpers.AppLog
import app.ui.helpers.IntentParser
import app.ui.helpers.UserPrefs
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.steamcrafted.materialiconlib.MaterialMenuInflater

class MainActivity : BaseActivity<MainView, MainPresenter>(), MainView, BottomNavigationView.OnNavigationItemSelectedListener {
    var user: User? = null

    /**
     * Item id of the tab last passed to replaceFragment; it stays null until the first selection,
     * so the first tab pick always loads a fragment.
     */
    private var currentMenuId: Int? = null
    /**
     * Fragment placed in main_fragment; back handling, reselection and result routing check its
     * type.
     */
    private var currentFragment: Fragment? = null
    /**
     * Fragments created so far, keyed by menu id and filled by createFragment; no entry is removed
     * here, so each tab keeps one instance.
     */
    private val fragments: HashMap<Int, Fragment> = HashMap()

    private var needRefresh = true

    /**
     * Implemented by tab fragments that can jump back to their first item when their tab is picked
     * while already showing.
     */
    interface ScrollToTop {
        fun scrollToTop()
    }

    /**
     * Reuses an existing presenter if there is one, otherwise builds a new one from the context.
     */
    override fun createPresenter(): MainPresenter {
        return presenter ?: MainPresenter(context)
    }

    /**
     * Routes bottom-bar selections to this activity and inflates the toolbar menu; the message
     * item starts hidden, but its click branch still opens the dialogs screen if it is ever shown.
     */
    private fun initMenu() {
        findViewById<BottomNavigationView>(R.id.navigationView)?.setOnNavigationItemSelectedListener(this)

        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        val menuInflater = MaterialMenuInflater.with(this)
        menuInflater.inflate(R.menu.main_menu, toolbar.menu)

        val messageIcon = toolbar.menu.findItem(R.id.message)
        messageIcon.isVisible = false

        // Returns true only for message and search, so any other item is left to default handling.
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return if (item.itemId == R.id.message) {
                    CustomHolderDialogsActivity.open(this@MainActivity)
                    true
                } else if (item.itemId == R.id.search) {
                    openSearch()
                    true
                } else {
                    false
                }
            }
        })
    }

    /**
     * Each block is guarded by a null lookup, so a layout without the toolbar title or the post
     * button skips that part. Tapping the avatar selects the home tab, which runs through
     * onNavigationItemSelected.
     */
    private fun initView() {
        if (findViewById<TextView>(R.id.toolbar_title) != null) {
            findViewById<ImageView>(R.id.profile_avatar).setImageResource(R.mipmap.ic_launcher)
            findViewById<TextView>(R.id.toolbar_title).setText(R.string.app_name)
            findViewById<LinearLayout>(R.id.toolbar_sub_layout).visibility = View.GONE
            findViewById<ImageView>(R.id.profile_avatar).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.app_bar_home
                }
            })
        }

        if (findViewById<FloatingActionButton>(R.id.addNewPostFab) != null) {
            findViewById<FloatingActionButton>(R.id.addNewPostFab)!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The button is made visible only on the home tab, so this is normally true
                    // when the button can be tapped.
                    val selected = findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId == R.id.app_bar_home
                    addNewPost(selected)
                }
            })
        }
    }

    /**
     * The content view must be set before initView and initMenu look up views, and the navigation
     * listener is attached in initMenu before home is selected, so that selection loads
     * HomeFragment through onNavigationItemSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        AppMessagingService.initialize()

        initView()

        initMenu()

        findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.app_bar_home
    }

    /**
     * Exits only when home is showing and scrolled to top. Otherwise home is selected: from
     * another tab this switches to home, and on home it hits the same-tab branch, which scrolls to
     * top if the fragment implements ScrollToTop.
     */
    override fun onBackPressed() {
        if (currentFragment is HomeFragment) {
            val homeFragment: HomeFragment = currentFragment as HomeFragment
            if (homeFragment.isAtTop()) {
                attemptToExitIfRoot(findViewById<FloatingActionButton>(R.id.addNewPostFab))
                return
            }
        }
        findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.app_bar_home
    }

    private fun replaceFragment(menuId: Int, addToBackStack: Boolean) {
        currentMenuId = menuId

        val fm: FragmentManager = supportFragmentManager
        // Flushes earlier asynchronous commits so findFragmentByTag can see fragments those
        // commits added.
        fm.executePendingTransactions()
        val transaction: FragmentTransaction = fm.beginTransaction()

        // The tag is the menu id as a decimal string, so a fragment the manager already holds
        // under that tag is reused before the cache is consulted.
        currentFragment = fm.findFragmentByTag(currentMenuId.toString())
        if (currentFragment == null) {
            currentFragment = createFragment(menuId)
        }
        currentFragment?.let {
            transaction.replace(R.id.main_fragment, it, currentMenuId.toString())
                .setReorderingAllowed(true)
                .commit()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        LogUtils.d(tag(), "onNavigationItemSelected() $item")

        // Hidden for every tab first, then shown again only when the home tab is picked.
        findViewById<FloatingActionButton>(R.id.addNewPostFab)!!.visibility = View.INVISIBLE

        findViewById<TextView>(R.id.toolbar_title).text = item.title

        val id = item.itemId

        if (id == R.id.app_bar_home) {
            findViewById<FloatingActionButton>(R.id.addNewPostFab)!!.visibility = View.VISIBLE
        }

        // A first selection or a different tab loads a fragment; picking the tab already shown
        // goes to the scroll branch.
        if (currentMenuId == null || id != currentMenuId) {
            replaceFragment(id, false)
        } else {
            // Current tab was clicked again, scroll it to top.
            if (currentFragment is ScrollToTop) {
                (currentFragment as ScrollToTop).scrollToTop()
            }
        }

        return true
    }

    /**
     * A count of zero or below removes the badge instead of showing 0. A positive count creates
     * the badge if needed and sets its number, so 5 unread shows 5.
     */
    override fun onNotificationCount(notification: NotificationTotal) {
        val unreadCount = notification.totalNotifications
        if (unreadCount <= 0) {
            findViewById<BottomNavigationView>(R.id.navigationView)?.removeBadge(R.id.app_bar_notify)
            return
        }
        val menuBar = findViewById<BottomNavigationView>(R.id.navigationView)
        val badgeDrawable = menuBar?.getOrCreateBadge(R.id.app_bar_notify)
        badgeDrawable?.number = unreadCount
    }

    /**
     * Checks the cache first, so a second call for the same id returns the same instance. An
     * unknown id gives null and is not cached; replaceFragment then commits nothing.
     */
    private fun createFragment(menuId: Int): Fragment? {
        var fragment: BaseMvpFragment<*, *>? = null

        if (fragments.containsKey(menuId)) {
            return fragments[menuId]
        }

        fragment = when (menuId) {
            R.id.app_bar_home -> HomeFragment()
            R.id.app_bar_gig -> GigViewFragment()
            R.id.app_bar_network -> NetworkFragment()
            R.id.app_bar_notify -> NotificationFragment()
            R.id.app_bar_menu -> MenuFragment(this)
            else -> null
        }
        if (fragment != null) {
            fragments[menuId] = fragment
        }
        AppLog.logDebug(tag(), "createFragment() $fragment")
        return fragment
    }

    /**
     * This method and showMyGig switch tabs by setting the selected item, so the same listener
     * path runs as for a user tap.
     */
    fun onClickMyNetworkItem() {
        findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.app_bar_network
    }

    fun showMyGig() {
        findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.app_bar_gig
    }

    /**
     * The presenter's answer arrives in onNotificationCount.
     */
    fun unreadNotification() {
        presenter.getUnreadNotification()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // PeopleSearchFragment is handed every result, whatever the request code or result status.
        if (currentFragment is PeopleSearchFragment) {
            (currentFragment as PeopleSearchFragment).autoPlaceResult(IntentParser.parse(requestCode, resultCode, data))
        }

        if (resultCode == Activity.RESULT_OK) {
            // The coded results below are used only when the result is RESULT_OK and the matching
            // fragment is showing: request code 11 carries a gig item and 12 carries a post.
            if (requestCode == 11 && currentFragment is GigViewFragment) {
                data!!.getParcelableExtra<GigItem>(GigDetailsActivity.RESULT_GIG_DATA)?.let {
                    (currentFragment as GigViewFragment).onGigResult(it)
                }
            }
            if (requestCode == 12 && currentFragment is HomeFragment) {
                data!!.getParcelableExtra<Post>(Constants.RESULT_POST_DATA_KEY)?.let {
                    (currentFragment as HomeFragment).onPostResult(it)
                }
            }
            // Request codes 1 and 33 carry a post status. REMOVED drops the post by id, which is
            // -1 when the extra is absent; UPDATED replaces it with the returned post; other
            // statuses are ignored.
            if ((requestCode == 1 || requestCode == 33)
                && data != null && currentFragment is HomeFragment) {
                val status = data.getSerializableExtra(PostDetailsActivity.POST_STATUS_EXTRA_KEY) as PostStatus
                if (status === PostStatus.REMOVED) {
                    val postId = data.getIntExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, -1)
                    (currentFragment as HomeFragment).removePost(postId)
                } else if (status === PostStatus.UPDATED) {
                    val post = data.getParcelableExtra<Post>(Constants.RESULT_POST_DATA_KEY)
                    post?.let {
                        (currentFragment as HomeFragment).updatePost(post)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before switching to the gig tab, so the switch runs once per
        // setting.
        if (UserPrefs.INSTANCE.isShowMyGig()) {
            UserPrefs.INSTANCE.setShowMyGig(false)
            showMyGig()
        }
        if (needRefresh) {
            needRefresh = false
        }
        // Runs on every resume, so the badge is requested again each time the screen comes back.
        unreadNotification()
    }
}
