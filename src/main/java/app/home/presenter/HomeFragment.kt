/*
 * Shows posts page by page. The fields posts, page, loading and lastPage are shared between the
 * scroll listener, the refresh gesture and the presenter's callbacks. load marks loading and asks
 * the presenter for a page, and the presenter answers through showPosts, which clears the flag,
 * records the page and replaces the list on page 1 or appends to it otherwise. Single posts that
 * change, or are shared or created, pass through showPost, onPostResult and removePost, which
 * patch the list in place and notify only the affected rows.
 */
package app.home.presenter

import ai.norbero.fluents.R
import ai.norbero.fluents.controllers.LikeController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.fragment.BaseMvpFragment
import app.model.Post
import app.ui.helpers.bindItem
import app.ui.pagination.PaginationScrollListener

/**
 * A list of posts, page by page: the home tab's (list type 2, all posts, by default; 3 is the
 * feed) or one user's (newInstance(1, userId), the profile's). A row opens the post; its counter
 * likes it or takes the like back (a long press lists who liked it); its share icon shares it.
 */
class HomeFragment : BaseMvpFragment<HomeView, HomePresenter>(), HomeView {

    /**
     * The list belongs to the fragment, not the view, so it survives view recreation. The adapter
     * reads it directly.
     */
    private val posts = ArrayList<Post>()
    private val adapter = PostAdapter()
    /**
     * The last page shown. The scroll listener asks for page + 1.
     */
    private var page = 1
    private var loading = false
    /**
     * Set by showPosts: an empty page stops further paging, and any non-empty page, for example
     * after a refresh, turns paging back on.
     */
    private var lastPage = false
    private var recyclerView: RecyclerView? = null

    override fun createPresenter() = HomePresenter(requireContext())

    /**
     * Without arguments or the key, the list type is ALL_POSTS (2).
     */
    override fun getListType() = arguments?.getInt(LIST_TYPE_KEY, ALL_POSTS) ?: ALL_POSTS

    /**
     * Without arguments the user id is 0, and Bundle.getInt also gives 0 for a missing key.
     */
    override fun getUserId() = arguments?.getInt(USER_ID_KEY) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() = load(page + 1)

            override fun isLastPage() = lastPage

            override fun isLoading() = loading
        })
        recyclerView = list
        // Pull-to-refresh asks for page 1, so showPosts clears the old posts before adding the new
        // ones.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener { load(1) }
        // Posts kept from an earlier view are shown again without reloading; only the empty
        // message is updated.
        if (posts.isEmpty()) load(1) else showEmpty()
    }

    override fun onDestroyView() {
        // Dropping the reference keeps a destroyed view from being held. onPostResult and isAtTop
        // allow it to be null.
        recyclerView = null
        super.onDestroyView()
    }

    private fun load(pageNo: Int) {
        loading = true
        presenter.getAllPost(pageNo)
    }

    override fun showPosts(posts: List<Post>, pageNo: Int) {
        loading = false
        page = pageNo
        // For example, if page 3 comes back empty, page becomes 3 and lastPage becomes true, so
        // scrolling stops requesting more.
        lastPage = posts.isEmpty()
        if (pageNo == 1) this.posts.clear()
        this.posts.addAll(posts)
        adapter.notifyDataSetChanged()
        (getViewById(R.id.swipeContainer) as? SwipeRefreshLayout)?.isRefreshing = false
        showEmpty()
    }

    /** A post that changed, or a new one (a share), which goes first. */
    override fun showPost(post: Post) {
        // Rows are matched by post id. An id that is not found is treated as a new post and
        // inserted first.
        val index = posts.indexOfFirst { it.id == post.id }
        if (index >= 0) {
            posts[index] = post
            adapter.notifyItemChanged(index)
        } else {
            onPostResult(post)
        }
    }

    private fun showEmpty() {
        getViewById(R.id.emptyListMessageTextView)?.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A post just created goes first. */
    fun onPostResult(post: Post) {
        posts.add(0, post)
        adapter.notifyItemInserted(0)
        // Scrolls to the top so the new post is visible. Nothing happens while there is no view.
        recyclerView?.scrollToPosition(0)
        showEmpty()
    }

    fun updatePost(post: Post) = showPost(post)

    fun removePost(postId: Int) {
        val index = posts.indexOfFirst { it.id == postId }
        if (index >= 0) {
            posts.removeAt(index)
            adapter.notifyItemRemoved(index)
            showEmpty()
        }
    }

    fun isAtTop(): Boolean {
        // With no view, or a different layout manager, the list counts as being at the top.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return true
        // The call returns RecyclerView.NO_POSITION (-1) when no row is fully visible or the list
        // is empty, so <= 0 treats both cases as the top.
        return layoutManager.findFirstCompletelyVisibleItemPosition() <= 0
    }

    private inner class PostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = posts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_item_post, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val post = posts[position]
            val view = holder.itemView
            bindItem(post, view)
            // A new LikeController is built on every bind and works on this row's likes container.
            val likes = LikeController(view.findViewById(R.id.likesContainer))
            likes.bind(post)
            // The post that the presenter returns replaces this row through showPost, updating its
            // like count.
            view.findViewById<View>(R.id.likesContainer).setOnClickListener { presenter.handleLikeAction(post.id) { showPost(it) } }
            view.findViewById<View>(R.id.likesContainer).setOnLongClickListener {
                likes.showLikes()
                true
            }
            view.findViewById<TextView>(R.id.commentsCountTextView).text = getString(R.string.comment_count, post.commentCount)
            view.findViewById<View>(R.id.share_post).setOnClickListener { presenter.handleShareAction(post) }
            view.setOnClickListener { onPostSelected(post) }
        }
    }

    companion object {
        const val LIST_TYPE_KEY = "HomeFragment.LIST_TYPE"
        const val USER_ID_KEY = "HomeFragment.USER_ID"
        const val ALL_POSTS = 2

        /**
         * The arguments set here are read back by getListType and getUserId.
         */
        fun newInstance(listType: Int, userId: Int): BaseMvpFragment<*, *> {
            val fragment = HomeFragment()
            fragment.arguments = Bundle().apply {
                putInt(LIST_TYPE_KEY, listType)
                putInt(USER_ID_KEY, userId)
            }
            return fragment
        }
    }
}
