// Stand-in for the kotlinx.android.synthetic properties of layout activity_gig_details (the compiler plugin is gone).
package kotlinx.android.synthetic.main.activity_gig_details

import ai.norbero.fluents.R
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * These properties search the hierarchy on every read. The plugin, in a Kotlin activity, caches
 * each view after its first lookup, so a view later removed from the layout stays reachable there
 * but not here.
 */
val Activity.scrollView: ScrollView get() = findViewById(R.id.scrollView)
val Activity.postImageView: ImageView get() = findViewById(R.id.postImageView)
val Activity.authorImageView: ImageView get() = findViewById(R.id.authorImageView)
val Activity.authorTextView: TextView get() = findViewById(R.id.authorTextView)
val Activity.status_brand: TextView get() = findViewById(R.id.status_brand)
val Activity.title_text: TextView get() = findViewById(R.id.title_text)
val Activity.type: TextView get() = findViewById(R.id.type)
val Activity.budget: TextView get() = findViewById(R.id.budget)
val Activity.number: TextView get() = findViewById(R.id.number)
val Activity.fromTime: TextView get() = findViewById(R.id.fromTime)
val Activity.toTime: TextView get() = findViewById(R.id.toTime)
val Activity.location: TextView get() = findViewById(R.id.location)
val Activity.save_gig: TextView get() = findViewById(R.id.save_gig)
val Activity.invite_user: TextView get() = findViewById(R.id.invite_user)
val Activity.add_button: TextView get() = findViewById(R.id.add_button)
val Activity.reject_button: TextView get() = findViewById(R.id.reject_button)
val Activity.expandable_button: TextView get() = findViewById(R.id.expandable_button)
val Activity.expandable_layout: ExpandableLayout get() = findViewById(R.id.expandable_layout)
val Activity.description: TextView get() = findViewById(R.id.description)
val Activity.requirement: TextView get() = findViewById(R.id.requirement)
val Activity.profession_group: ViewGroup get() = findViewById(R.id.profession_group)
val Activity.hashtag_group: ViewGroup get() = findViewById(R.id.hashtag_group)
val Activity.commentsCountTextView: TextView get() = findViewById(R.id.commentsCountTextView)
val Activity.likesContainer: View get() = findViewById(R.id.likesContainer)
val Activity.commentLoadmore: TextView get() = findViewById(R.id.commentLoadmore)
val Activity.commentsProgressBar: View get() = findViewById(R.id.commentsProgressBar)
val Activity.warningCommentsTextView: TextView get() = findViewById(R.id.warningCommentsTextView)
val Activity.commentsRecyclerView: RecyclerView get() = findViewById(R.id.commentsRecyclerView)
val Activity.newCommentContainer: View get() = findViewById(R.id.newCommentContainer)
val Activity.commentEditText: EditText get() = findViewById(R.id.commentEditText)
val Activity.sendButton: View get() = findViewById(R.id.sendButton)
