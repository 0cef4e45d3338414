// Stand-in for the kotlinx.android.synthetic properties of layout activity_create_gig_activity (the compiler plugin is gone).
package kotlinx.android.synthetic.main.activity_create_gig_activity

import ai.norbero.fluents.R
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.nex3z.togglebuttongroup.button.LabelToggle
import com.pchmn.materialchips.ChipView

/**
 * Each read calls findViewById again and keeps nothing. The plugin works differently inside a
 * Kotlin activity: it looks a view up once and then serves it from a per-activity cache. So a view
 * taken out of the hierarchy after its first read is still returned by the plugin, but not by this
 * stub.
 */
val Activity.profile_avatar: ImageView get() = findViewById(R.id.profile_avatar)
val Activity.profile_name: TextView get() = findViewById(R.id.profile_name)
val Activity.gig_scope: Chip get() = findViewById(R.id.gig_scope)
val Activity.imageView: ImageView get() = findViewById(R.id.imageView)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.gig_type_group: SingleSelectToggleGroup get() = findViewById(R.id.gig_type_group)
val Activity.type_1: LabelToggle get() = findViewById(R.id.type_1)
val Activity.type_2: LabelToggle get() = findViewById(R.id.type_2)
val Activity.type_3: LabelToggle get() = findViewById(R.id.type_3)
val Activity.gig_type_des: TextView get() = findViewById(R.id.gig_type_des)
val Activity.titleEditText: EditText get() = findViewById(R.id.titleEditText)
val Activity.descriptionEditText: EditText get() = findViewById(R.id.descriptionEditText)
val Activity.requirementEditText: EditText get() = findViewById(R.id.requirementEditText)
val Activity.paidType: ChipView get() = findViewById(R.id.paidType)
val Activity.paidEditText: EditText get() = findViewById(R.id.paidEditText)
val Activity.numberEditText: EditText get() = findViewById(R.id.numberEditText)
val Activity.fromEditText: EditText get() = findViewById(R.id.fromEditText)
val Activity.toEditText: EditText get() = findViewById(R.id.toEditText)
val Activity.startEditText: EditText get() = findViewById(R.id.startEditText)
val Activity.endEditText: EditText get() = findViewById(R.id.endEditText)
val Activity.remoteSwitch: CompoundButton get() = findViewById(R.id.remoteSwitch)
val Activity.locationEditText: EditText get() = findViewById(R.id.locationEditText)
val Activity.countryEditText: EditText get() = findViewById(R.id.countryEditText)
val Activity.referEditText: EditText get() = findViewById(R.id.referEditText)
val Activity.categoriesEditText: EditText get() = findViewById(R.id.categoriesEditText)
val Activity.profession_add: View get() = findViewById(R.id.profession_add)
val Activity.profession_group: ViewGroup get() = findViewById(R.id.profession_group)
val Activity.hashtagEditText: EditText get() = findViewById(R.id.hashtagEditText)
val Activity.hashtag_group: ViewGroup get() = findViewById(R.id.hashtag_group)
val Activity.social_title_text: TextView get() = findViewById(R.id.social_title_text)
val Activity.social_des_text: TextView get() = findViewById(R.id.social_des_text)
val Activity.facebookImage: View get() = findViewById(R.id.facebookImage)
val Activity.twitterImage: View get() = findViewById(R.id.twitterImage)
val Activity.instagramImage: View get() = findViewById(R.id.instagramImage)
val Activity.youtubeImage: View get() = findViewById(R.id.youtubeImage)
