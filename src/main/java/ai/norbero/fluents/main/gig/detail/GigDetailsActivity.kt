/*
 * Shows one gig with its comments and the actions the current user may take on it, acting as the
 * view for GigDetailsPresenter. onCreate reads the post id from an extra or a deep link and asks
 * the presenter to load the post and its comments. The presenter then calls back into showGig,
 * showComments and the visibility setters. Buttons and menu items forward to the presenter. A
 * comment click opens a contextual action mode whose edit item opens EditCommentDialog, which
 * reports back through onCommentChanged. The gig editor is started for a result, and the returned
 * gig is rendered again through showGig.
 */
package ai.norbero.fluents.main.gig.detail

import ai.norbero.fluents.R
import app.feed.adapters.CommentListAdapter
import app.config.Constants
import ai.norbero.fluents.controllers.LikeController
import ai.norbero.fluents.dialogs.EditCommentDialog
import app.config.GigStatus
import ai.norbero.fluents.enums.PostStatus
import ai.norbero.fluents.main.base.BaseActivity
import ai.norbero.fluents.main.gig.connection.GigConnectionActivity
import ai.norbero.fluents.main.gig.edit.EditGigActivity
import app.gig.detail.GigDetailsPresenter
import app.gig.detail.GigDetailsView
import app.model.Comment
import app.model.GigItem
import app.model.HashTag
import app.model.Profession
import app.ui.helpers.AndroidUtils
import ai.norbero.fluents.utils.AnimationHelper
import app.ui.helpers.GlideRequests
import app.ui.helpers.ImageLoader
import app.ui.helpers.UserPrefs
import ai.norbero.fluents.utils.getGigContent
import ai.norbero.fluents.utils.setIcon
import ai.norbero.fluents.utils.setIconDefault
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pchmn.materialchips.ChipView
import kotlinx.android.synthetic.main.activity_gig_details.*
import org.jetbrains.anko.share
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue

class GigDetailsActivity : BaseActivity<GigDetailsView, GigDetailsPresenter>(), GigDetailsView, EditCommentDialog.CommentDialogCallback {

    /**
     * Set in onCreateOptionsMenu; until then it is null and the menu visibility setters below do
     * nothing.
     */
    private var menu: Menu? = null
    private var likeController: LikeController? = null

    /**
     * Read by onBackPressed so that a second back press while the author exit animation runs does
     * not start another one.
     */
    private var authorAnimationInProgress: Boolean = false
    private var isAuthorAnimationRequired: Boolean = false
    /**
     * Keeps authorAnimationInProgress in step with the exit animator: true from start until it
     * ends or is cancelled.
     */
    internal var authorAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            authorAnimationInProgress = false
        }

        override fun onAnimationCancel(animation: Animator) {
            authorAnimationInProgress = false
        }

        override fun onAnimationStart(animation: Animator) {
            authorAnimationInProgress = true
        }
    }

    private var commentsAdapter: CommentListAdapter? = null
    /**
     * Non-null while a comment action mode is open; startActionMode uses it to allow only one at a
     * time, and onDestroyActionMode clears it.
     */
    private var mActionMode: ActionMode? = null
    private var isEnterTransitionFinished: Boolean = false

    override fun createPresenter(): GigDetailsPresenter {
        // Reuses an existing presenter, so a new one is built only when none is held yet.
        return presenter ?: GigDetailsPresenter(this)
    }

    override fun setCommentsProgressVisible(show: Boolean) {
        commentsProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun initLikeButtonState(exist: Boolean) {
        likeController?.setVisible(exist)
    }

    fun showCommentsLabel(show: Boolean) {
        commentLoadmore.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setCommentsErrorVisible(show: Boolean) {
        warningCommentsTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the apply, save and report items as one group, while setOptionMenuVisible toggles
     * the management items; the presenter picks which group fits the user.
     */
    override fun setRequestButtonsVisible(show: Boolean) {
        menu?.findItem(R.id.apply_action)?.isVisible = show
        menu?.findItem(R.id.save_action)?.isVisible = show
        menu?.findItem(R.id.report_action)?.isVisible = show
    }

    override fun setOptionMenuVisible(show: Boolean) {
        menu?.findItem(R.id.invite_action)?.isVisible = show
        menu?.findItem(R.id.fill_gig_action)?.isVisible = show
        menu?.findItem(R.id.cancel_gig_action)?.isVisible = show
        menu?.findItem(R.id.edit_gig_action)?.isVisible = show
        menu?.findItem(R.id.delete_gig_action)?.isVisible = show
    }

    override fun setCommentsListVisible(show: Boolean) {
        commentsRecyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun incrementWatchersCount() {
    }

    fun initLikeController(post: GigItem) {
    }

    override fun openGigEditor(post: GigItem) {
        val intent = Intent(this, EditGigActivity::class.java).putExtra(EditGigActivity.POST_GIG_EXTRA_KEY, post)
        // Request code 33 is the one onActivityResult checks before it reads the edited gig back.
        startActivityForResult(intent, 33)
    }

    fun updateCounters(post: GigItem) {
    }

    private fun initListeners() {
        // Passes the button's current label, which showGig sets from the gig status, so the
        // presenter can tell which request step was tapped.
        add_button.setOnClickListener { presenter.onRequestBtnClick(add_button.text.toString()) }
        reject_button.setOnClickListener { presenter.onRejectButtonClick() }
        save_gig.setOnClickListener {
            presenter.onSaveGigClick()
        }
        number.setOnClickListener {
            onInviteUserClick()
        }
        invite_user.setOnClickListener {
            onInviteUserClick()
        }
        invite_user.setIcon(IconValue.ACCOUNT_MULTIPLE_PLUS, R.color.highlight_text)
        // The label starts as the collapse text, which matches the layout starting expanded; each
        // click flips both the layout and the label.
        expandable_button.setText(getString(R.string.collapse_text_label))
        expandable_button.setOnClickListener {
            if (expandable_layout.isExpanded()) {
                expandable_layout.collapse()
                expandable_button.setText(getString(R.string.expand_text_label))
            } else {
                expandable_layout.expand()
                expandable_button.setText(getString(R.string.collapse_text_label))
            }
        }

        postImageView.setOnClickListener { presenter.onPostImageClick() }
        commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Send is enabled only when the text, with spaces and control characters trimmed
                // from both ends, is not empty; input of only blanks and newlines keeps it
                // disabled.
                sendButton.isEnabled = charSequence.toString().trim { it <= ' ' }.isNotEmpty()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        sendButton.setOnClickListener { presenter.onSendButtonClick() }
        commentsCountTextView.setOnClickListener { scrollToFirstComment() }
        authorImageView.setOnClickListener { presenter.onAuthorClick() }
        authorTextView.setOnClickListener { presenter.onAuthorClick() }
        // Clicks do nothing until a LikeController exists; the presenter's canProceed result is
        // not used here.
        likesContainer.setOnClickListener {
            if (likeController != null) {
                presenter.canProceed()
            }
        }
        // Returning true consumes the long click after the likes list is shown; with no
        // controller, false lets the event go on.
        likesContainer.setOnLongClickListener {
            if (likeController != null) {
                likeController!!.showLikes()
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * A tap that lands outside the focused EditText clears its focus and hides the keyboard. The
     * event still goes to super, so the tapped view gets it too.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * onCreate postpones the enter transition. This pre-draw listener resumes it on the first
     * frame of the image, removes itself so it fires only once, and returns true so that frame is
     * drawn.
     */
    private fun scheduleStartPostponedTransition(imageView: ImageView) {
        imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                imageView.viewTreeObserver.removeOnPreDrawListener(this)
                supportStartPostponedEnterTransition()
                return true
            }
        })
    }

    private fun openEditCommentDialog(comment: Comment) {
        val dialogFragment = EditCommentDialog()
        val bundle = Bundle()
        bundle.putString(EditCommentDialog.COMMENT_TEXT_KEY, comment.text)
        bundle.putString(EditCommentDialog.COMMENT_ID_KEY, comment.id)
        dialogFragment.arguments = bundle
        // The dialog gets the comment's text and id as arguments and reports the new text through
        // onCommentChanged, which this activity implements.
        dialogFragment.show(fragmentManager, EditCommentDialog.TAG)
    }

    private fun initRecyclerView() {
        commentsAdapter = CommentListAdapter().apply {
            listener = object : CommentListAdapter.CommentListener {
                override fun onItemClick(view: View, position: Int) {
                    // A comment click opens the edit and delete action mode for that comment, and
                    // startActionMode decides whether the user may.
                    startActionMode(commentsAdapter!!.getComment(position))
                }

                override fun onItemAction(authorId: String, view: View) {
                    // The author id arrives as a String; a value that is not a number makes
                    // parseInt throw NumberFormatException.
                    openUserProfile(Integer.parseInt(authorId))
                }
            }

        }
        commentsRecyclerView.adapter = commentsAdapter
        // The list does not take nested scroll events; scrollToFirstComment scrolls scrollView,
        // not this list.
        commentsRecyclerView.isNestedScrollingEnabled = false
        // The cast needs the layout to give the list a LinearLayoutManager, whose orientation the
        // divider follows.
        commentsRecyclerView.addItemDecoration(DividerItemDecoration(commentsRecyclerView.context, (commentsRecyclerView.layoutManager as LinearLayoutManager).orientation))
        // Comments are requested here, so by the time initListeners runs, both the adapter and the
        // first request already exist.
        presenter.getCommentsList(this, postId)
    }

    private fun onInviteUserClick() {
        val intent = Intent(getContext(), GigConnectionActivity::class.java)
        // Uses the gig the presenter holds, so this needs showGig to have stored a gig first.
        intent.putExtra(Constants.GIG_ID_EXTRA_KEY, presenter.getGig().id)
        startActivity(intent)
    }

    private fun loadAuthorPhoto(photoUrl: String?) {
        ImageLoader.loadWithStrategy(
                GlideRequests.with(this),
                photoUrl,
                authorImageView,
                DiskCacheStrategy.DATA)
    }

    private fun loadPostDetailImage(imagePath: String?) {
        ImageLoader.loadFromContext(this, imagePath, postImageView)
    }

    /**
     * The target group depends on the first element: a HashTag list fills hashtag_group and
     * anything else fills profession_group. Old chips are removed first, so calling it again does
     * not stack duplicates. A null or empty list returns early and leaves the group as it was.
     * Elements that are not HashTag are cast to Profession.
     */
    private fun updateProfessions(list: List<Any>?) {
        LogUtils.d(tag, list)
        if (list != null && list.isNotEmpty()) {
            var professions: ViewGroup = profession_group
            if (list[0] is HashTag) {
                professions = hashtag_group
            }
            professions.removeAllViews()
            for (p in list) {
                val professionChip = ChipView(this)
                if (p is HashTag) {
                    professionChip.setLabel(p.name)
                    professionChip.setChipBackgroundColor(ContextCompat.getColor(context, R.color.darkblue))
                } else {
                    professionChip.setLabel((p as Profession).name)
                    professionChip.setChipBackgroundColor(ContextCompat.getColor(context, R.color.darkblue))
                }
                professionChip.setLabelColor(resources.getColor(R.color.white))
                // The chip keeps its source item as its tag.
                professionChip.tag = p
                professions.addView(professionChip)
            }
        }
    }

    override fun showGig(gig: GigItem) {
        // The presenter stores the gig first because the menu, invite and share handlers read it
        // back through getGig.
        presenter.setGig(gig)
        loadPostDetailImage(gig.avatar)
        title = gig.title
        title_text.setText(gig.title)
        type.setIconDefault(if (gig.isPublic) Constants.Icon.COMPANION.earthIcon else Constants.Icon.COMPANION.lockOutlineIcon)
        type.text = gig.getTypeLabel(this)
        // The reject button starts hidden each time, so only a matching rejectable status shows it
        // again.
        reject_button.visibility = View.GONE
        val fluentsStatus: String? = gig.fluentStatus
        if (fluentsStatus != null) {
            add_button.visibility = View.VISIBLE
            add_button.text = "Request"
            // The lower-cased status is compared with every GigStatus key. A match replaces the
            // label, and if several keys matched, the last one would win. With no match the button
            // keeps the label "Request".
            for (s in GigStatus.values()) {
                if (fluentsStatus.toLowerCase() == s.key) {
                    add_button.text = s.label
                    if (s.isRejectable) {
                        reject_button.visibility = View.VISIBLE
                    }
                }
            }
        }
        // For fluents the save label and bookmark icon follow isSaved; other users see the gig's
        // lower-cased status in status_brand instead.
        if (UserPrefs.INSTANCE.isFluent) {
            save_gig.visibility = View.GONE
            if (gig.isSaved) {
                save_gig.text = getString(R.string.saved)
                save_gig.setIcon(Constants.Icon.COMPANION.bookmarkIcon)
            } else {
                save_gig.text = getString(R.string.save)
                save_gig.setIcon(Constants.Icon.COMPANION.bookmarkOutlineIcon)
            }
        } else {
            status_brand.visibility = View.VISIBLE
            status_brand.text = gig.status?.toLowerCase()
        }
        description.setText(Html.fromHtml(gig.description))
        requirement.setText(Html.fromHtml(gig.requirement))
        authorTextView.text = gig.brand?.name
        loadAuthorPhoto(gig.brand?.avatar)
        location.text = gig.location
        budget.text = gig.getBudget(this)
        number.text = gig.fluentsLabel
        budget.setIconDefault(Constants.Icon.COMPANION.cashUsdIcon)
        number.setIconDefault(Constants.Icon.COMPANION.accountCheckIcon)
        // Keeps only the first ten characters of each timestamp; a null value leaves the field
        // empty through the safe call.
        fromTime.text = gig.from?.substring(0, 10)
        fromTime.setIconDefault(IconValue.CALENDAR_RANGE)
        toTime.text = gig.to?.substring(0, 10)
        toTime.setIconDefault(IconValue.ARROW_RIGHT_BOLD)
        // Called once per list; each call picks its own group from the element type.
        updateProfessions(gig.professions)
        updateProfessions(gig.hashtags)
    }

    override fun showComments(list: List<Comment>) {
        commentsAdapter!!.setComments(list)
    }

    override fun clearCommentInput() {
        commentEditText.setText(null)
        commentEditText.clearFocus()
        hideKeyboard()
    }

    override fun getCommentText(): String = commentEditText.text.toString()

    // showGig has shown the gig's details and its status.
    override fun showGigInfo(gig: GigItem) {}

    override fun showGigStatus(gig: GigItem) {}

    override fun setSendEnabled(enabled: Boolean) {
        sendButton.isEnabled = enabled
    }

    override fun setCommentInputVisible(visible: Boolean) {
        newCommentContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCommentChanged(newText: String, commentId: String) {
        presenter.updateComment(newText, commentId)
    }

    override fun onPostRemoved() {
        // Puts REMOVED on this activity's own intent and returns it as the result, so the caller
        // can drop the post.
        setResult(Activity.RESULT_OK, intent.putExtra(POST_STATUS_EXTRA_KEY, PostStatus.REMOVED))
        finish()
    }

    override fun onBackPressed() {
        // When the author exit animation applies and none is running, back is delayed. The exit
        // animator runs first, and its end action calls onBackPressed again. In every other case,
        // back is handled at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isAuthorAnimationRequired && !authorAnimationInProgress && !AnimationHelper.isAnimating(authorImageView)) {
            val exitAnimator = AnimationHelper.getExitAnimator(authorImageView)
            exitAnimator.setListener(authorAnimatorListener)
            exitAnimator.withEndAction { onBackPressed() }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gig_details)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // -1 marks a missing id; the extra is read first and a deep link may replace it below.
        postId = getIntent().getIntExtra(POST_ID_EXTRA_KEY, -1)
        // A deep link overrides the extra: the id is the last path segment, so a path ending in
        // "/42" or "/42/" opens post 42. A last segment that is not a number gives -1.
        intent?.data?.path?.let {
            if (it.isNotBlank()) {
                LogUtils.d("TNS : ${getIntent()} ")
                postId = getIntent()?.data?.lastPathSegment?.toIntOrNull() ?: -1
            }
        }
        // Without a valid id the screen leaves at once and returns before any views or presenter
        // calls are set up.
        if (postId == -1) {
            onBackPressed()
            return
        }
        newCommentContainer.visibility = View.GONE
        setCommentsProgressVisible(false)
        incrementWatchersCount()
        initRecyclerView()
        initListeners()
        // The post is loaded before the transition is postponed, and the transition waits for the
        // image's first draw.
        presenter.loadPost(postId)
        supportPostponeEnterTransition()
        scheduleStartPostponedTransition(postImageView)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gig_details_menu, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items act only when the presenter allows it. In both branches the item is still passed
        // to super, which is what the method returns.
        if (presenter.canProceed()) {
            when (item.itemId) {
                // The status strings given to gigAction mark the gig as filled or closed.
                R.id.fill_gig_action -> presenter.gigAction("FILLED")
                R.id.cancel_gig_action -> presenter.gigAction("CLOSED")
                R.id.edit_gig_action -> presenter.editPostAction()
                R.id.apply_action -> presenter.onRequestBtnClick("Apply")
                R.id.save_action -> {
                    presenter.onSaveGigClick()
                }
                R.id.share_action -> {
                    share(getGigContent(this, presenter.getGig()))
                }
                R.id.copy_action -> {
                    // Copies the gig's link and then confirms with the copied message.
                    AndroidUtils.copyToClipboard(this, AndroidUtils.getGigUrl(presenter.getGig().id))
                    showMessage(getString(R.string.copied))
                }
                R.id.delete_gig_action -> presenter.attemptToRemovePost()
                R.id.invite_action -> {
                    onInviteUserClick()
                }
                R.id.report_action -> presenter.doReportGigAction()
            }
        } else {
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    fun scrollToFirstComment() {
        // Scrolls to the top of commentLoadmore, which sits at the start of the comments section.
        scrollView.smoothScrollTo(0, commentLoadmore.top)
    }

    private fun startActionMode(selectedComment: Comment) {
        if (mActionMode != null) {
            return
        }
        // A comment author or a user who may modify the post can open the menu; anyone else gets
        // no action mode.
        if (presenter.hasAccessToEditComment(selectedComment.authorId) || presenter.hasAccessToModifyPost()) {
            mActionMode = startSupportActionMode(ActionModeCallback(selectedComment))
        }
    }

    /**
     * Holds the comment that was clicked, and the edit and delete actions apply to it.
     */
    inner class ActionModeCallback(var selectedComment: Comment) : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.comment_context_menu, menu)
            // The edit item needs rights on the comment itself, so a user with only post rights
            // sees the menu without it.
            menu.findItem(R.id.editMenuItem).isVisible = presenter.hasAccessToEditComment(selectedComment.authorId)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Nothing changes after creation, so false tells the framework the menu needs no
            // update.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == R.id.editMenuItem) {
                openEditCommentDialog(selectedComment)
                // Each handled item closes the mode, which clears mActionMode through
                // onDestroyActionMode.
                mode.finish()
                return true
            } else if (itemId == R.id.deleteMenuItem) {
                presenter.removeComment(selectedComment.id)
                mode.finish()
                return true
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            mActionMode = null
        }
    }

    companion object {

        const val POST_ID_EXTRA_KEY = "GigDetailsActivity.POST_ID_EXTRA_KEY"
        const val POST_STATUS_EXTRA_KEY = "GigDetailsActivity.POST_STATUS_EXTRA_KEY"
        const val AUTHOR_ANIMATION_NEEDED_EXTRA_KEY = "GigDetailsActivity.AUTHOR_ANIMATION_NEEDED_EXTRA_KEY"
        /**
         * Extra key under which the gig editor returns the updated gig.
         */
        const val RESULT_GIG_DATA = "RESULT_GIG_DATA"
    }

    private var postId = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the editor request is used, and a result without a parceled gig is
        // ignored.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            val gig: GigItem? = data?.getParcelableExtra(RESULT_GIG_DATA)
            gig?.let {
                showGig(it)
            }
        }
    }
}
