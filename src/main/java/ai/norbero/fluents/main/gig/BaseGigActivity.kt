/*
 * Drives a form for creating or editing a gig. It fills the layout with defaults, gathers the
 * user's choices through dialogs, date pickers and toggles, and turns the fields into one GigItem.
 * Subclasses supply the presenter, which calls back through the BaseGigView methods with
 * profession lists, upload results and the saved gig. State lives mostly in the widgets;
 * gigRequest is the single GigItem that getGig, updateUserAvatar and loadGigDetail all write into,
 * and the selected lists hold the chips last shown. loadGigDetail writes into views and reads
 * paidTypeTxt and snsChecks, so it needs onCreate to have run first.
 */
package ai.norbero.fluents.main.gig

import ai.norbero.fluents.R
import app.config.Constants.Icon
import ai.norbero.fluents.main.base.pickImageBase.PickImageActivity
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity
import app.model.GigItem
import app.model.HashTag
import app.model.Profession
import app.model.GigResponse
import app.model.ApiResponse
import app.ui.helpers.DialogHelper
import app.ui.helpers.IconLoader
import app.ui.helpers.ImageLoader
import app.ui.helpers.IntentParser
import app.ui.helpers.TextStyler
import app.ui.helpers.UserPrefs
import app.gig.base.BaseGigPresenter
import app.gig.base.BaseGigView
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import com.nex3z.togglebuttongroup.FlowLayout
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.nex3z.togglebuttongroup.button.LabelToggle
import com.pchmn.materialchips.ChipView
import j.g.c.a.a.c
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_create_gig_activity.*
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue

/**
 * Generic over view and presenter so subclasses pick the presenter; clicks on the four date fields
 * arrive through onClick.
 */
abstract class BaseGigActivity<V : BaseGigView, P : BaseGigPresenter<V>> : PickImageActivity<V, P>(), BaseGigView,
    View.OnClickListener {
    private lateinit var paidTypeTxt: Array<String>

    /**
     * One instance lives for the whole screen; getGig overwrites most fields on every call and
     * returns this same object, while id comes from loadGigDetail and avatar from
     * updateUserAvatar.
     */
    private var gigRequest: GigItem = GigItem()

    /**
     * Replaced wholesale by showChips; addGroupItems reads it to pre-check toggles when a dialog
     * is rebuilt.
     */
    private var selectedProfessions: List<Profession> = ArrayList()
    /**
     * Cache of everything the presenter delivered, so the profession dialog asks the presenter
     * only while this is empty.
     */
    private var professions = arrayListOf<Profession>()

    private var selectedHashtags: List<HashTag> = ArrayList()
    private var hashtags = arrayListOf<HashTag>()

    /**
     * Set in onCreate; the order fixes the social type codes: facebook 1, twitter 2, instagram 3,
     * youtube 4, as used by getSnsCheck and loadGigDetail.
     */
    private lateinit var snsChecks: Array<View>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_gig_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ImageLoader.loadFromContext(this, UserPrefs.INSTANCE.avatar, profile_avatar)
        profile_name.text = UserPrefs.INSTANCE.profile.name
        loadScopeChange(true)
        gig_scope.setOnClickListener {
            // Clicking flips the scope: while the text reads private, true is passed and the chip
            // turns public; any other text passes false and it turns private.
            loadScopeChange(gig_scope.text == getString(R.string.scope_private))
        }

        imageView.setOnClickListener { v -> onSelectImageClick(v) }
        // Updates the helper text under the type group; any id other than the three types clears
        // it.
        gig_type_group.setOnCheckedChangeListener { _, checkedId ->
            gig_type_des.text = when (checkedId) {
                type_1.id -> getString(R.string.gig_type_1_des)
                type_2.id -> getString(R.string.gig_type_2_des)
                type_3.id -> getString(R.string.gig_type_3_des)
                else -> ""
            }
        }

        IconLoader.setIcon(paidEditText, Icon.getCoinIcon())
        IconLoader.setIcon(numberEditText, Icon.getAccountCheckIcon())

        fromEditText.setOnClickListener(this)
        toEditText.setOnClickListener(this)
        startEditText.setOnClickListener(this)
        endEditText.setOnClickListener(this)

        // Hour and minute are zeroed, but only the date reaches the fields. from and start get
        // today, to and end one month later; Calendar.add clamps the day, so a 31st before a
        // 30-day month becomes the 30th.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        fromEditText.setText(DATE_FORMAT.format(calendar.time))
        startEditText.setText(DATE_FORMAT.format(calendar.time))
        calendar.add(Calendar.MONTH, 1)
        toEditText.setText(DATE_FORMAT.format(calendar.time))
        endEditText.setText(DATE_FORMAT.format(calendar.time))

        // Remote mode disables the location field; getGig then stores the remote string instead of
        // its text.
        remoteSwitch.setOnCheckedChangeListener { _, isChecked ->
            locationEditText.isEnabled = !isChecked
            locationEditText.isClickable = !isChecked
        }
        profession_add.visibility = View.VISIBLE
        profession_add.setOnClickListener {
            // A fresh dialog and toggle group are built on each click, and proGroup points at the
            // newest one so presenter results arriving later land there.
            val dialogView = layoutInflater.inflate(R.layout.dialog_multi_select_toggle, null)
            proGroup = dialogView.findViewById(R.id.toggle_group)
            proGroup!!.setChildSpacing(FlowLayout.SPACING_AUTO)
            // With no cached professions the presenter is asked to load them and showProfessions
            // fills the group when they arrive; otherwise the cache fills it at once.
            if (professions.size == 0) {
                presenter.loadProfessions()
            } else {
                addGroupItems(proGroup!!, professions)
            }
            DialogHelper.create(context, R.string.profession_select_des) {
                // On confirm, the tags of the checked toggles become the selected chips.
                showChips(getCheckedList(proGroup!!))
            }.a(dialogView).k(R.string.prompt_profession).a().c()
        }
        // The label order defines payment codes: getGig stores index plus one, loadGigDetail maps
        // back with payment minus one.
        paidTypeTxt = resources.getStringArray(R.array.paymentType)
        paidType.setLabel(paidTypeTxt[0])
        paidType.setOnChipClicked {
            val dialogView = layoutInflater.inflate(
                R.layout.dialog_search_filter_choice,
                null
            )
            val toggleGroup = dialogView.findViewById<SingleSelectToggleGroup>(R.id.toggle_group)
            toggleGroup.setChildSpacing(FlowLayout.SPACING_AUTO)
            // Each toggle carries its label as tag; picking one only relabels the chip, which
            // getGig later turns into a code.
            for (des in paidTypeTxt) {
                val singleItem = LabelToggle(context)
                singleItem.text = des
                singleItem.tag = des

                toggleGroup.addView(singleItem)
            }
            toggleGroup.setOnCheckedChangeListener { group, checkedId ->
                val toggle = group.findViewById<LabelToggle>(checkedId)
                paidType.setLabel(toggle.text.toString())
            }
            c(context).k(R.string.prompt_type_gig).a(dialogView).a().c()
        }


        social_des_text.setText(R.string.prompt_gig_social_helper)
        TextStyler.applyStyle(social_title_text)
        snsChecks = arrayOf<View>(
            facebookImage,
            twitterImage,
            instagramImage,
            youtubeImage)
        // One drawable is set as background on all four checks; they start hidden, so no social
        // type is selected.
        var background = IconLoader.coloredDrawable(context, IconValue.CHECK_CIRCLE, resources.getColor(R.color.lime))
        snsChecks.forEach { img ->
            img.background = background
            img.visibility = View.GONE
        }
        // Each sign-in button toggles the visibility of its matching check; several may be visible
        // at once, though getSnsCheck reports only the first.
        findViewById<View>(R.id.facebookSignInButton).setOnClickListener {
            snsChecks[0].visibility = if (snsChecks[0].visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        findViewById<View>(R.id.twitterSignInButton).setOnClickListener {
            snsChecks[1].visibility = if (snsChecks[1].visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        findViewById<View>(R.id.instagramSignInButton).setOnClickListener {
            snsChecks[2].visibility = if (snsChecks[2].visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        findViewById<View>(R.id.youtubeSignInButton).setOnClickListener {
            snsChecks[3].visibility = if (snsChecks[3].visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }


    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to IntentParser with its codes; when that yields null,
        // setLocation leaves the location field alone.
        setLocation(IntentParser.parseLocation(requestCode, resultCode, data))
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(v: View) {
        // The picker always opens on today's date, not on the date already in the field.
        val calendar: Calendar = Calendar.getInstance()

        // DatePickedListener gets this calendar and the clicked view, and writes the picked date
        // back into that view.
        MaterialStyledDatePickerDialog(
            this@BaseGigActivity,
            0,
            DatePickedListener(calendar, v),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun loadScopeChange(isPublic: Boolean) {
        // Icon and text both follow the flag; the text is what the click listener and getGig later
        // compare against.
        gig_scope.chipIcon =
            IconLoader.drawable(context, if (isPublic) Icon.getEarthIcon() else Icon.getLockOutlineIcon())
        gig_scope.setText(if (isPublic) R.string.scope_public else R.string.scope_private)
    }

    override fun showProfessions(body: List<Profession>) {
        // Results are appended to the cache and the whole cache is added to the latest dialog's
        // group; before any dialog is opened, only the cache changes.
        professions.addAll(body)
        proGroup?.let { addGroupItems(it, professions) }
    }

    override fun showHashtags(hashtag: List<HashTag>) {
        // Hashtags go into the same proGroup as professions; addGroupItems tells them apart by
        // type.
        hashtags.addAll(hashtag)
        proGroup?.let { addGroupItems(it, hashtags) }
    }

    /**
     * Null until the profession dialog is first opened; afterwards it keeps the last dialog's
     * group even once that dialog is closed.
     */
    private var proGroup: MultiSelectToggleGroup? = null
    override fun getPrimaryText(): String = titleEditText.text!!.toString()

    override fun getSecondaryText(): String = descriptionEditText.text!!.toString()

    override fun getAvatarImageView(): ImageView {
        return imageView
    }

    override fun getProgressView(): ProgressBar {
        return progressBar
    }

    /**
     * Runs every check without stopping early, so each empty field shows its own error; problems
     * without a field are joined, one per line, into a single message. Returns false if any check
     * failed.
     */
    override fun doValidate(): Boolean {
        var valid = true
        val sb = StringBuilder()
        var checkedId = gig_type_group.checkedId

        // A checked id of -1 means no gig type is chosen.
        if (checkedId == -1) {
            valid = false
            sb.append(getString(R.string.gig_type_invalid_message)).append("\n")
        }
        // image is set only by updateUserAvatar, so the gig stays invalid until an upload result
        // arrives. onImagePickedAction calls clearImage, which happens before that point.
        if (gigRequest.avatar == null) {
            valid = false
            sb.append(getString(R.string.warning_empty_image)).append("\n")
        }
        if (titleEditText.text.isNullOrBlank()) {
            valid = false
            titleEditText.error = getString(R.string.warning_empty_title)
        }
        // TextUtils.isEmpty only rejects null or zero-length text, so whitespace alone passes
        // here, unlike the blank check on the title.
        if (TextUtils.isEmpty(paidEditText.text)) {
            valid = false
            paidEditText.error = getString(R.string.error_field_required)
        }
        if (TextUtils.isEmpty(numberEditText.text)) {
            valid = false
            numberEditText.error = getString(R.string.error_field_required)
        }
        if (descriptionEditText.text.toString().isEmpty()) {
            valid = false
            descriptionEditText.error = getString(R.string.des_length_invalid_message)
        }
        if (requirementEditText.text.toString().isEmpty()) {
            valid = false
            requirementEditText.error = getString(R.string.error_field_required)
        }
        if (TextUtils.isEmpty(fromEditText.text)) {
            valid = false
            fromEditText.error = getString(R.string.error_field_required)
        }
        if (TextUtils.isEmpty(toEditText.text)) {
            valid = false
            toEditText.error = getString(R.string.error_field_required)
        }
        if (TextUtils.isEmpty(locationEditText.text)) {
            valid = false
            locationEditText.error = getString(R.string.error_field_required)
        }
        if (selectedProfessions.size < 0) {
            valid = false
            sb.append(getString(R.string.professions_invalid_message, 0)).append("\n")
        }
        if (selectedHashtags.size < 0) {
            valid = false
            sb.append(getString(R.string.hashtag_invalid_message, 0)).append("\n")
        }
        // Field errors appear on the fields themselves; the message is shown only when a problem
        // without a field was found.
        if (sb.isNotBlank()) {
            showMessage(sb.toString())
        }
        return valid
    }

    /**
     * Calling this also shows the validation errors, as doValidate does.
     */
    override fun isInputValid(): Boolean = doValidate()

    override fun setVideoPath(videoPath: Array<String>?) = setLocation(videoPath)

    // The gig form keeps its fields as the user left them.
    override fun refreshView() {}

    // The gig form needs no profile to be edited.
    override fun openEditProfile() {}

    override fun onImagePickedAction() {
        clearImage()
    }

    fun getGig(): GigItem {
        // publicCode is 1 only when the chip text equals the public string, else 0.
        gigRequest.publicCode = if (gig_scope.text == getString(R.string.scope_public)) 1 else 0
        // Types map to 1..3 from the checked button; 0 means none is checked.
        gigRequest.typeGig = when {
            type_1.isChecked -> 1
            type_2.isChecked -> 2
            type_3.isChecked -> 3
            else -> 0
        }
        gigRequest.title = titleEditText.text.toString()
        gigRequest.from = fromEditText.text.toString()
        gigRequest.to = toEditText.text.toString()
        gigRequest.publishStart = startEditText.text.toString()
        gigRequest.publishEnd = endEditText.text.toString()
        gigRequest.country = countryEditText.text.toString()
        gigRequest.location = if (remoteSwitch.isChecked) {
            getString(R.string.remote)
        } else {
            locationEditText.text.toString()
        }
        gigRequest.description = descriptionEditText.text.toString()
        gigRequest.requirement = requirementEditText.text.toString()
        val refer = referEditText.text.toString()
        // Referral and fluent count change only when the text parses as an Int; for "12a" or empty
        // text the value already in gigRequest stays.
        if (refer.toIntOrNull() != null) {
            gigRequest.referral = refer.toInt()
        }
        gigRequest.rateOrRange = paidEditText.text.toString()
        val number = numberEditText.text.toString()
        if (number.toIntOrNull() != null) {
            gigRequest.numberOfFluents = number.toInt()
        }
        // indexOf gives -1 for a label not in the array, so an unknown label yields payment 0; the
        // first label yields 1.
        gigRequest.payment = paidTypeTxt.indexOf(paidType.label) + 1
        // Only profession ids are sent; the hashtag value is the text of hashtagEditText.
        gigRequest.requestProfessions = selectedProfessions.map { it.id }
        gigRequest.categories = categoriesEditText.text.toString()
        gigRequest.hashtag = hashtagEditText.text.toString()
        // Social type uses the first visible check, so only one type is sent even if several are
        // shown.
        gigRequest.typeSns = getSnsCheck()
        return gigRequest
    }

    // 1-based index of the first visible social check, 0 when none is shown
    private fun getSnsCheck(): Int {
        for (index in snsChecks.indices) {
            if (snsChecks[index].visibility == View.VISIBLE) {
                return index + 1
            }
        }
        return 0
    }

    override fun onGigSaved(data: GigResponse?) {
        val i = Intent()
        // The saved gig goes back to the caller under GigDetailsActivity.RESULT_GIG_DATA with
        // RESULT_OK before the screen closes.
        i.putExtra(GigDetailsActivity.RESULT_GIG_DATA, data!!.gig)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun onImageUploaded(data: ApiResponse.FileData) {
        // Shows the uploaded file by its url; recording it in gigRequest is left to
        // updateUserAvatar.
        loadAvatar(data.url)
    }

    override fun requestImageViewFocus() {
        imageView.requestFocus()
    }

    override fun updateUserAvatar(imageUri: String) {
        gigRequest.avatar = imageUri
    }

    /**
     * Fills the form from an existing gig; only id is copied into gigRequest directly, every other
     * value goes through the views and returns via getGig. Type codes outside 1..3 leave the type
     * group as it was.
     */
    fun loadGigDetail(gig: GigItem) {
        gigRequest.id = gig.id
        loadScopeChange(gig.isPublic)
        loadAvatar(gig.avatar)
        val radio = when (gig.typeGig) {
            1 -> type_1
            2 -> type_2
            3 -> type_3
            else -> null
        }
        radio?.isChecked = true

        titleEditText.setText(gig.title)
        numberEditText.setText(gig.numberOfFluents.toString())
        // Only the first ten characters of each stored date are shown.
        fromEditText.setText(gig.from?.substring(0, 10))
        toEditText.setText(gig.to?.substring(0, 10))
        startEditText.setText(gig.publishStart?.substring(0, 10))
        endEditText.setText(gig.publishEnd?.substring(0, 10))
        countryEditText.setText(gig.country)
        locationEditText.setText(gig.location)
        descriptionEditText.setText(gig.description)
        requirementEditText.setText(gig.requirement)
        categoriesEditText.setText(gig.categories)
        hashtagEditText.setText(gig.hashtag)
        referEditText.setText(gig.referral.toString())
        paidEditText.setText(gig.rateOrRange.toString())
        // Payment codes 1 to 4 are mapped back to their labels; any other code keeps the current
        // label.
        if (gig.payment in 1..4) {
            paidType.setLabel(paidTypeTxt[gig.payment - 1])
        }
        // Each call fills the group matching its list's element type; a null or empty list leaves
        // that group unchanged.
        showChips(gig.professions)
        showChips(gig.hashtags)

        // Shows the check whose 1-based position equals typeSns; the others keep their state, and
        // a typeSns of 0 shows none.
        for ((index, snsCheck) in snsChecks.withIndex()) {
            if (index + 1 == gig.typeSns) {
                snsCheck.visibility = View.VISIBLE
            }
        }
    }

    private fun showChips(list: List<Any>?) {
        LogUtils.d(logTag(), list)
        // An empty or null list returns here, so the earlier selection and chips stay; confirming
        // a dialog with nothing checked does not clear them.
        if (list.isNullOrEmpty()) return

        // The first element decides the type for the whole list, which is cast unchecked; the
        // matching selected list is replaced and its group rebuilt.
        val parent = if (list[0] is HashTag) {
            selectedHashtags = list as List<HashTag>
            hashtag_group
        } else {
            selectedProfessions = list as List<Profession>
            profession_group
        }
        parent.removeAllViews()
        list.forEach {
            val chip = ChipView(this)
            when (it) {
                is HashTag -> {
                    chip.setLabel(it.name)
                    chip.setChipBackgroundColor(ContextCompat.getColor(context, R.color.darkblue))
                }
                is Profession -> {
                    chip.setLabel(it.name)
                    chip.setChipBackgroundColor(ContextCompat.getColor(context, R.color.darkblue))
                }
            }
            chip.setLabelColor(resources.getColor(R.color.white))
            // Each chip keeps its model object as tag.
            chip.tag = it
            parent.addView(chip)
        }
    }

    fun setLocation(txt: Array<String>?) {
        if (txt == null) {
            return
        }
        // Only the second entry of the array becomes the location text; focus moves there so the
        // user sees it.
        locationEditText.setText(txt[1])
        locationEditText.requestFocus()
    }

    /**
     * Returns the tags of checked toggles in child order; every child is cast to LabelToggle.
     */
    private fun getCheckedList(group: MultiSelectToggleGroup): List<Any> {
        val selectedList = ArrayList<Any>()
        for (i in 0 until group.childCount) {
            val singleToggle = group.getChildAt(i) as LabelToggle
            if (singleToggle.isChecked) {
                selectedList.add(singleToggle.tag)
            }
        }
        return selectedList
    }

    /**
     * Appends toggles without clearing the group first; anything not a HashTag is treated as a
     * Profession.
     */
    private fun addGroupItems(group: MultiSelectToggleGroup, list: List<Any>) {
        list.forEach {
            val singleToggle = LabelToggle(group.context)
            singleToggle.text = when (it) {
                is HashTag -> {
                    it.name
                }
                else -> {
                    (it as Profession).name
                }
            }
            singleToggle.tag = it
            // A toggle starts checked when the current selection contains an equal item, so
            // reopening a dialog shows earlier picks.
            singleToggle.isChecked = when (it) {
                is HashTag -> {
                    selectedHashtags.contains(it)
                }
                else -> {
                    selectedProfessions.contains(it)
                }
            }
            group.addView(singleToggle)
        }
    }

    companion object {
        /**
         * Month, day and year are zero-padded, so every formatted date is ten characters.
         */
        const val DATE_PATTERN = "MM-dd-yyyy"
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)
    }

    /**
     * Writes a chosen date into the view it was created for; that view must be a TextView.
     */
    internal class DatePickedListener(private val calendar: Calendar, private val view: View) :
        DatePickerDialog.OnDateSetListener {
        /**
         * month arrives zero-based like Calendar.MONTH, so it is set as is; the calendar keeps its
         * time of day, but the format shows only the date.
         */
        override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            (view as TextView).text = dateFormat.format(calendar.time)
        }

        /**
         * Reads the shared companion formatter on each access.
         */
        private val dateFormat: SimpleDateFormat
            get() = DATE_FORMAT
    }
}
