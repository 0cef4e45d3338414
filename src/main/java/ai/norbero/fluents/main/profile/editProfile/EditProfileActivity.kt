/*
 * Shows a profile form, fills it from a User the presenter loads, and writes the edited fields
 * back into that same User when the save menu item is chosen. Control starts in onCreate, which
 * sets up validators and listeners and then calls initContent; the presenter answers through
 * loadProfile, which stores the user, fills every field and asks the presenter to build the
 * interest and profession toggles. Those toggles carry their model objects as tags and are
 * pre-checked against the user's saved ids. Image picks go through the base class, with the
 * isCoverUpdated flag deciding whether the result becomes the cover or the avatar. finish reports
 * RESULT_OK only when something was actually changed.
 */
package ai.norbero.fluents.main.profile.editProfile

import ai.norbero.fluents.R
import app.account.AccountManager
import ai.norbero.fluents.dialogs.PasswordDialog
import ai.norbero.fluents.dialogs.RemoveSNSConfirmDialog
import ai.norbero.fluents.main.login.LoginActivity
import search.filter.EditProfilePresenter
import search.filter.EditProfileView
import app.model.Education
import app.model.Interest
import app.model.Profession
import app.model.ApiResponse
import app.model.User
import app.ui.helpers.DateInputFormatter
import app.ui.helpers.ImageLoader
import app.ui.helpers.GlideRequests
import app.ui.helpers.TextStyler
import app.ui.helpers.UserPrefs
import ai.norbero.fluents.views.CircularImageView
import ai.norbero.fluents.views.PlaceAutoCompleteView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.nex3z.togglebuttongroup.button.LabelToggle
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.RegexpValidator
import net.steamcrafted.materialiconlib.MaterialIconView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as both the Android screen and the EditProfileView the presenter calls back, so most
 * overrides here are presenter callbacks.
 */
open class EditProfileActivity : LoginActivity<EditProfileView, EditProfilePresenter>(), EditProfileView {
    /**
     * Set only by loadProfile; every method that reads it (getmUser, doValidate, the check-init
     * helpers, the menu actions) needs loadProfile to have run first, or lateinit access throws.
     */
    lateinit var user: User
    /**
     * Raised by avatar updates, image uploads or the presenter, and read only in finish to decide
     * the activity result.
     */
    private var isProfileWasUpdated = false
    /**
     * True while the pending pick is for the cover image, false for the avatar; it stays set until
     * the next button press changes it.
     */
    private var isCoverUpdated = false
    override fun getAvatarImageView(): ImageView? {
        return findViewById<CircularImageView>(R.id.imageView)
    }
    override fun getProgressView(): ProgressBar? {
        return findViewById(R.id.avatarProgressBar)
    }

    /**
     * Runs after the base class has a picked image and starts the upload request matching the
     * button that opened the picker.
     */
    override fun onImagePickedAction() {
        if(isCoverUpdated) initCoverContentRequest() else initAvatarContentRequest()
    }

    /**
     * A null social list returns early and leaves the stored user's list untouched; otherwise the
     * list is copied onto this.user, so this.user must already be assigned.
     */
    override fun loadSocialItem(user: User) {
        if (user.getSocialItems() == null) return
        this.user.setSocialItems(user.getSocialItems())
        // Social types 1 to 4 each map to one icon view, which is made visible and loaded from the
        // item's avatar URL; any other type is skipped. Icons are only ever shown here, never
        // hidden again.
        for (item in user.getSocialItems()!!) {
            val view: ImageView? = when (item.getSocialType()) {
                1 -> findViewById(R.id.facebookImage)
                2 -> findViewById(R.id.twitterImage)
                3 -> findViewById(R.id.instagramImage)
                4 -> findViewById(R.id.youtubeImage)
                else -> null
            }
            if (view != null) {
                view.visibility = View.VISIBLE
                ImageLoader.loadUrl(GlideRequests.withActivity(this), item.getSocialAvatar(), view)
            }
        }
    }

    /**
     * Rebuilds the interest group from scratch so repeated calls don't stack duplicates, storing
     * each Interest as the toggle's tag for getCategories to read back.
     */
    override fun createInterestView(interests: List<Interest>) {
        findViewById<MultiSelectToggleGroup>(R.id.interest_group).removeAllViews()
        for (category in interests){
            val tempView = LabelToggle(this)
            tempView.text = category.getName()
            tempView.tag = category
            findViewById<MultiSelectToggleGroup>(R.id.interest_group).addView(tempView)
        }
        // Checking happens after all toggles exist, since initCheckedInterests walks the group's
        // children.
        initCheckedInterests()
    }

    override fun createProfessionView(professions: List<Profession>) {
        findViewById<MultiSelectToggleGroup>(R.id.profession_group).removeAllViews()
        for (profession in professions){
            val tempView = LabelToggle(this)
            tempView.text = profession.getName()
            tempView.tag = profession
            findViewById<MultiSelectToggleGroup>(R.id.profession_group).addView(tempView)
        }
        initCheckedProfessions()
    }

    /**
     * Compares the given id with the string form of the platform id of each platform-1 item, so a
     * platform id of 12345 matches the socialId "12345".
     */
    override fun isFacebookWasLinked(socialId: String): Boolean {
        for (item in user.getSocialItems()!!) {
            if (item.isPlatform(1)) {
                if (socialId == item.getPlatformId().toString()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Every child of the group is cast to LabelToggle, which holds because createInterestView adds
     * nothing else; the result keeps the on-screen order and is empty when nothing is checked.
     */
    fun getCategories(): List<Interest> {
        val items = ArrayList<Interest>()
        for (idx in 0 until findViewById<MultiSelectToggleGroup>(R.id.interest_group).childCount) {
            val toggle =
                findViewById<MultiSelectToggleGroup>(R.id.interest_group).getChildAt(idx) as LabelToggle
            if (toggle.isChecked) {
                items.add(toggle.getTag() as Interest)
            }
        }
        return items
    }

    fun getProfessions(): List<Profession> {
        val items = ArrayList<Profession>()
        for (idx in 0 until findViewById<MultiSelectToggleGroup>(R.id.profession_group).childCount) {
            val toggle =
                findViewById<MultiSelectToggleGroup>(R.id.profession_group).getChildAt(idx) as LabelToggle
            if (toggle.isChecked) {
                items.add(toggle.getTag() as Profession)
            }
        }
        return items
    }

    /**
     * Setting the result before super.finish lets the caller see RESULT_OK and the edited flag in
     * preferences only when a change was recorded.
     */
    override fun finish() {
        if(isProfileWasUpdated) {
            UserPrefs.INSTANCE.setProfileEdited(true)
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun updateUserAvatar(imageUri: String) {
        user.setAvatar(imageUri)
        isProfileWasUpdated = true
    }

    /**
     * Maps the checked toggle to 0, 1 or 2 and returns the matching localized label, so gender is
     * stored as display text; loadProfile compares against the same strings to check the right
     * toggle.
     */
    private fun getUserGender(): String {
        val checked = findViewById<SingleSelectToggleGroup>(R.id.gender_choices).checkedId
        val index = when (checked) {
            R.id.male -> 0
            R.id.female -> 1
            R.id.other -> 2
            else -> checked
        }
        val genderOptionsArray =
            intArrayOf(R.string.prompt_male, R.string.prompt_female, R.string.prompt_other)
        return getString(genderOptionsArray[index])
    }

    /**
     * Copies every form field into the held user and returns that same object, which the save
     * action passes to the presenter.
     */
    fun getmUser(): User {
        val userTypeChoice =
            findViewById<SingleSelectToggleGroup>(R.id.user_type_choices)
        // The user type is written only when its choice group is visible; onCreate hides that
        // group, so otherwise the loaded type stays as it was.
        if (TextStyler.isVisible(userTypeChoice)) {
            user.setUserType(getUserType())
        }


        user.setAvatar(user.getAvatar())
        val brandText =
            findViewById<MaterialEditText>(R.id.brandNameEditText).text?.toString()
        user.setBrandName(brandText)

        val email = findViewById<MaterialEditText>(R.id.emailEditText).text!!.toString()
        user.setEmail(email)
        val userName =
            findViewById<MaterialEditText>(R.id.nameEditText).text!!.toString()
        user.setUsername(userName)
        val userFirstName =
            findViewById<MaterialEditText>(R.id.firstnameEditText).text!!.toString()
        user.setFirstName(userFirstName)
        val userLastName =
            findViewById<MaterialEditText>(R.id.lastnameEditText).text!!.toString()
        user.setLastName(userLastName)

        val gender = getUserGender()
        user.setGender(gender)
        var dob =
            findViewById<MaterialEditText>(R.id.dobEditText).text!!.toString()
        // The placeholder loadProfile shows for a missing birth date is turned back into an empty
        // string so it is never saved as a date.
        if (dob == getString(R.string.dob_helper)) {
            dob = ""
        }
        user.setDob(dob)
        val location =
            findViewById<PlaceAutoCompleteView>(R.id.locationEditText).text!!.toString()
        user.setLocation(location)
        val country =
            findViewById<PlaceAutoCompleteView>(R.id.countryEditText).text!!.toString()
        user.setCountry(country)
        val desc =
            findViewById<MaterialEditText>(R.id.descriptionEditText).text!!.toString()
        user.setDescription(desc)
        val company =
            findViewById<MaterialAutoCompleteTextView>(R.id.companyEditText).text?.toString()
        user.setCompany(company)
        // An Education object is created on demand so the three education fields below always have
        // somewhere to go.
        if (user.getEducation() == null) {
            user.setEducation(Education())
        }
        user.getEducation()?.setSchool(
            findViewById<PlaceAutoCompleteView>(R.id.schoolEditText).text!!.toString()
        )
        user.getEducation()
            ?.setConcentration(
                findViewById<MaterialAutoCompleteTextView>(R.id.concentrationEditText).text.toString()
            )
        user.getEducation()
            ?.setDegree(
                findViewById<MaterialAutoCompleteTextView>(R.id.degreeEditText).text.toString()
            )


        // Interests and professions come from the checked toggles, replacing whatever lists the
        // user held before.
        user.setInterests(getCategories())
        user.setProfessions(getProfessions())
        return user
    }

    /**
     * Returns "2" when the brand toggle is checked and "1" in every other case, including when
     * nothing is checked.
     */
    private fun getUserType(): String {
        var userType = "1"
        val brandButton = findViewById<LabelToggle>(R.id.brand)
        if (brandButton.isChecked) {
            userType = "2"
        }
        return userType
    }

    /**
     * Reuses an existing presenter if the base class already has one, and builds a new one bound
     * to this view only when it is null.
     */
    override fun createPresenter(): EditProfilePresenter {
        return presenter
            ?: EditProfilePresenter(
                this
            )
    }

    override fun setProfileWasUpdated(profileWasUpdated: Boolean) {
        isProfileWasUpdated = profileWasUpdated
    }

    /**
     * For each toggle it scans all saved interests and checks the toggle when a saved interest id
     * equals the tagged Interest's id; toggles with no match keep their current state.
     */
    private fun initCheckedInterests() {
        if (user.getInterests() == null) return
        for (idx in 0 until findViewById<ViewGroup>(R.id.interest_group).childCount) {
            for (category in user.getInterests()!!) {
                val categoryId = category.getInterestId()
                val toggle =
                    findViewById<MultiSelectToggleGroup>(R.id.interest_group).getChildAt(idx) as LabelToggle
                // Saved items use getInterestId while the tag objects use getId, so the two lists
                // are matched on different accessors.
                if (categoryId == (toggle.getTag() as Interest).getId()) {

                    toggle.isChecked = true
                }
            }
        }
    }

    private fun initCheckedProfessions() {
        if (user.getProfessions() == null) return
        if(user.getProfessions() == null) return
        for (idx in 0 until findViewById<ViewGroup>(R.id.profession_group).childCount) {
            for (category in user.getProfessions()!!) {
                val categoryId = category.getProfessionId()
                val toggle =
                    findViewById<MultiSelectToggleGroup>(R.id.profession_group).getChildAt(idx) as LabelToggle
                if (categoryId == (toggle.getTag() as Profession).getId()) {

                    toggle.isChecked = true
                }
            }
        }
    }

    /**
     * Switches between two field sets: a true flag shows birth date, gender, school,
     * concentration, degree and company and hides the brand name; false does the reverse.
     */
    private fun checkUserType(isFluent: Boolean) {
        TextStyler.setVisible(
            findViewById(R.id.brandNameEditText),
            !isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.dobEditText),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.gender_choices),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.gender_text),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.genderDivider),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.schoolEditText),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.concentrationEditText),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.degreeEditText),
            isFluent
        )
        TextStyler.setVisible(
            findViewById(R.id.companyEditText),
            isFluent
        )
    }

    /**
     * Collects every failing check into one newline-separated message, shows it once and returns
     * false; returns true only when no check added text.
     */
    override fun doValidate(view: EditProfileView): Boolean {
        val message = StringBuilder()
        // The user-type choice is required only when the presenter is not in update mode.
        if(!presenter.isUpdateProfile) {
            val choices =
                findViewById<SingleSelectToggleGroup>(R.id.user_type_choices)
            if (choices.checkedId == -1) {
                message.append(getString(R.string.user_type_invalid_message))
                message.append("\n")
            }
        }
        val brandNameEdit = findViewById<MaterialEditText>(R.id.brandNameEditText)
        if(brandNameEdit.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(brandNameEdit.text)) {
                message.append(getString(R.string.brand_name_invalid_message))
                message.append("\n")
                brandNameEdit.error = getString(R.string.brand_name_invalid_message)
            }
        }

        // An empty avatar path fails validation, so an image must have been uploaded or loaded
        // before saving.
        if (TextUtils.isEmpty(user.getAvatar())){
            message.append(getString(R.string.user_avatar_invalid_message))
            message.append("\n")
        }

        val emailEdit = findViewById<MaterialEditText>(R.id.emailEditText)
        // validate() runs the email RegexpValidator added in onCreate, so it depends on onCreate
        // having run.
        val validEmail = emailEdit.validate()
        if (!validEmail) {
            message.append(getString(R.string.email_invalid_message))
            message.append("\n")
        }

        val firstNameEdit = findViewById<MaterialEditText>(R.id.firstnameEditText)
        if (TextUtils.isEmpty(firstNameEdit.text)) {
            message.append(getString(R.string.firstname_length_invalid_message))
            message.append("\n")
            firstNameEdit.error = getString(R.string.firstname_length_invalid_message)
        }

        val lastNameEdit = findViewById<MaterialEditText>(R.id.lastnameEditText)
        if (TextUtils.isEmpty(lastNameEdit.text)) {
            message.append(getString(R.string.lastname_length_invalid_message))
            message.append("\n")
            lastNameEdit.error = getString(R.string.lastname_length_invalid_message)
        }

        val nameEdit = findViewById<MaterialEditText>(R.id.nameEditText)
        // Name and description lengths use the field's character-count limits; the description
        // minimum of 200 comes from onCreate, so a 150-character description fails here.
        val validName = nameEdit.isCharactersCountValid()
        if (!validName) {
            message.append(getString(R.string.user_length_invalid_message))
            message.append("\n")
        }

        val genderEdit = findViewById<SingleSelectToggleGroup>(R.id.gender_choices)
        if (TextStyler.isVisible(genderEdit)) {
            val genderIndex = findViewById<SingleSelectToggleGroup>(R.id.gender_choices).checkedId
            if (genderIndex == -1) {
                message.append(getString(R.string.user_gender_invalid_message))
                message.append("\n")
            }
        }

        val dobEdit =
            findViewById<MaterialEditText>(R.id.dobEditText)
        // Only a visible date is validated, an empty one included; the placeholder text alone is
        // skipped
        if (TextStyler.isVisible(dobEdit) && (findViewById<MaterialEditText>(R.id.dobEditText).text?.toString().isNullOrBlank()
            ||
            (
                    findViewById<MaterialEditText>(R.id.dobEditText).text!!.toString()
                    != getString(R.string.dob_helper)
                    ))
        ) {
            if (!dobEdit.validate()) {
                message.append(getString(R.string.dob_invalid_message))
                message.append("\n")
            }
            else if(isNotAdultAge()) {
                dobEdit.error = getString(R.string.dob_invalid_adult_message)
                message.append(getString(R.string.dob_invalid_adult_message))
                message.append("\n")
            }
        }

        val descEdit =
            findViewById<MaterialEditText>(R.id.descriptionEditText)
        val validDesc = descEdit.isCharactersCountValid()
        if (!validDesc) {
            message.append(getString(R.string.des_length_invalid_message))
            message.append("\n")
        }

        val professionGroup =
            findViewById<MultiSelectToggleGroup>(R.id.profession_group)
        if (professionGroup.checkedIds.size < 0) {
            message.append(getString(R.string.professions_invalid_message, 0))
            message.append("\n")
        }

        val interestGroup =
            findViewById<MultiSelectToggleGroup>(R.id.interest_group)
        if (interestGroup.checkedIds.size < 0) {
            message.append(getString(R.string.categories_invalid_message, 0))
            message.append("\n")
        }



        // The trailing newline from the last appended message is removed before the text is shown.
        return if (!TextUtils.isEmpty(message)) {
            message.deleteCharAt(message.length - 1)
            showError(message.toString())
            false
        } else {
            true
        }
    }

    /**
     * Builds a cutoff of today minus 16 years and returns true when the parsed birthday falls
     * after it, meaning the person is under 16. It is reached only after the birth date field's
     * validate() passed.
     */
    private fun isNotAdultAge(): Boolean {
        val adult = Calendar.getInstance()
        adult.add(Calendar.YEAR, -16)
        val birthday = Calendar.getInstance()

        val sdf = SimpleDateFormat(getString(R.string.dob_helper), Locale.ENGLISH)
        val date =
            findViewById<MaterialEditText>(R.id.dobEditText).text.toString()
        birthday.time = sdf.parse(date)

        // For example, a birthday one day after the cutoff date gives true, while one on or before
        // the cutoff gives false.
        return  adult.before(birthday)
    }

    /**
     * Creates Education if missing, then keeps the model and the school field in step with the
     * chosen value.
     */
    override fun setSchool(s: String) {
        if (user.getEducation() == null) {
            user.setEducation(Education())
        }
        user.getEducation()!!.setSchool(s)
        findViewById<PlaceAutoCompleteView>(R.id.schoolEditText).setText(s)
    }

    /**
     * Only the location is stored and shown; the country argument is not used here.
     */
    override fun setLocation(location: String, country: String) {
        user.setLocation(location)
        findViewById<EditText>(R.id.locationEditText).setText(user.getLocation())
    }

    /**
     * Validators, adapters and listeners are installed before initContent so they are in place
     * when loadProfile fills the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        hideNavbar()

        findViewById<MaterialEditText>(R.id.emailEditText).addValidator(
            RegexpValidator(
                getString(R.string.error_invalid_email),
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
            )
        )

        val concentrationAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            arrayOf(
                "Computer Science", "IT", "Business"
            )
        )

        findViewById<MaterialAutoCompleteTextView>(R.id.concentrationEditText)
            .setAdapter(concentrationAdapter)
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear after
        // one typed character.
        findViewById<AutoCompleteTextView>(R.id.concentrationEditText)
            .threshold =  0

        val degreeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            arrayOf(
                "BS", "BA", "MS", "MA", "MBA", "PhD", "Highschool Diploma"
            )
        )

        findViewById<MaterialAutoCompleteTextView>(R.id.degreeEditText)
            .setAdapter(degreeAdapter)
        findViewById<AutoCompleteTextView>(R.id.degreeEditText)
            .threshold = 0


        // Expects month-day-year with hyphens, optional leading zeros and a year from 1900 to
        // 2199; "7-4-1990" passes, "13-01-2000" fails on the month.
        findViewById<MaterialEditText>(R.id.dobEditText).addValidator(
            RegexpValidator(
                getString(R.string.dob_helper),
                "^(0?[1-9]|1[012])\\-(0?[1-9]|[12][0-9]|3[01])\\-((19|20|21)\\d\\d)$"
            )
        )

        findViewById<MaterialEditText>(R.id.dobEditText).addTextChangedListener(
            DateInputFormatter.createDateWatcher(
                findViewById<MaterialEditText>(R.id.dobEditText)
            )
        )
        val descManager =
            findViewById<MaterialEditText>(R.id.descriptionEditText)
        // This minimum is what isCharactersCountValid checks for the description in doValidate.
        descManager.setMinCharacters(200)

        // The user-type group starts hidden, which also makes getmUser skip writing the user type.
        findViewById<ViewGroup>(R.id.user_type_choices).visibility = View.GONE
        findViewById<SingleSelectToggleGroup>(R.id.user_type_choices).setOnCheckedChangeListener(
            object : SingleSelectToggleGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    singleSelectToggleGroup: SingleSelectToggleGroup,
                    i: Int
                ) {
                    // Choosing the influencer toggle shows the personal fields; any other choice
                    // shows the brand field.
                    checkUserType(i == findViewById<LabelToggle>(R.id.influencer).id)
                }
            })

        findViewById<MaterialIconView>(R.id.avatar_add_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cleared before picking so the result is treated as an avatar even if the cover
                // was picked last.
                isCoverUpdated = false
                onSelectImageClick(
                    findViewById<CircularImageView>(R.id.imageView)
                )
            }
        })

        findViewById<CircularImageView>(R.id.imageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isCoverUpdated = false
                onSelectImageClick(
                    findViewById<CircularImageView>(R.id.imageView)
                )
            }
        })

        findViewById<View>(R.id.cover_add_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Set before the picker opens because onImagePickedAction and onImageUploaded read
                // it later to decide where the image goes.
                isCoverUpdated = true
                onSelectImageClick(
                    findViewById<ImageView>(R.id.coverImageView)
                )
            }
        })

        TextStyler.hide(
            findViewById(R.id.social_card_view)
        )
        initContent()
    }

    /**
     * Asks the presenter to load the profile for the id passed in the intent extra, or -1 when the
     * extra is absent.
     */
    fun initContent() {
        presenter.loadProfile(
            intent.getIntExtra(
                EXTRA_SOCIAL_USER_KEY,
                -1
            )
        )
    }

    /**
     * Sends the uploaded file to the presenter, records the change, stores the returned path on
     * cover or avatar and displays it, all chosen by the same isCoverUpdated flag.
     */
    override fun onImageUploaded(data: ApiResponse.FileData) {
        presenter.requestUpdateProfileImage(this, data, isCoverUpdated)
        isProfileWasUpdated = true

        val path = data.getPath()
        if(isCoverUpdated) {
            user.setCover(path)
        } else {
            user.setAvatar(path)
        }

        // The image is loaded from the uploaded path, so the screen shows the server copy rather
        // than the local pick.
        ImageLoader.loadFromContext(
            context,
            path,
            if(isCoverUpdated)
                findViewById<ImageView>(R.id.coverImageView) else
                    findViewById<CircularImageView>(R.id.imageView)
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image pick goes to the presenter through the base class; place picks are handled here.
        presenter.handlePlaceAutoComplete(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.edit_profile, menu)
        return true
    }

    /**
     * Handles save, password change and deactivation; other items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                showLoading()
                presenter.setIsUpdate(true)
                // The form is read into the user before the presenter call, so the request carries
                // the current field values.
                presenter.attemptCreateOrUpdateProfile(getmUser())
                true
            }

            // The dialog receives the username and avatar in its arguments and cannot be dismissed
            // by back press; an entered password shows loading and goes to the presenter.
            R.id.changePassword -> {
                val bundle = Bundle()

                bundle.putString(RemoveSNSConfirmDialog.NAME, user.getUsername())
                bundle.putString("RemoveSNSConfirmDialog.AVATAR", user.getAvatar())

                val dialog = PasswordDialog()
                dialog.setArguments(bundle)
                dialog.setCancelable(false)
                dialog.setPasswordListener(object : PasswordDialog.PasswordListener {
                    override fun onPasswordEntered(password: String) {
                        showLoading()
                        presenter.attemptChangePassword(password)
                    }

                })
                dialog.show(getSupportFragmentManager(), PasswordDialog.TAG)
                true
            }

            // AccountManager runs deactivateAccount as its callback.
            R.id.deactive -> {
                AccountManager.deactive(context) { deactivateAccount() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Assigns the lateinit user first, because checkUserType, loadSocialItem and the toggle
     * initialisers that follow read it.
     */
    override fun loadProfile(user: User) {
        this.user = user

        findViewById<EditText>(R.id.brandNameEditText).setText(user.brandName)
        checkUserType(user.isFluent())
        ImageLoader.loadFromContext(
            context,
            user.getAvatar(),
            findViewById<CircularImageView>(R.id.imageView)
        )
        // The cover is loaded only when one exists, leaving the cover view unchanged otherwise.
        if(user.getCover() != null) {
            ImageLoader.loadFromContext(
                context,
                user.getCover(),
                findViewById<ImageView>(R.id.coverImageView)
            )
        }
        findViewById<MaterialEditText>(R.id.emailEditText).setText(user.getEmail())
        val gender = user.getGender()
        // Any stored gender other than the male or female label, including null, checks the other
        // option.
        if (gender == getString(R.string.prompt_male)) {
            findViewById<SingleSelectToggleGroup>(R.id.gender_choices).check(
                R.id.male
            )
        } else if (gender == getString(R.string.prompt_female)) {
            findViewById<SingleSelectToggleGroup>(R.id.gender_choices).check(
                R.id.female
            )
        } else {
            findViewById<SingleSelectToggleGroup>(R.id.gender_choices).check(
                R.id.other
            )
        }
        findViewById<MaterialEditText>(R.id.nameEditText).setText(user.getUsername())
        findViewById<MaterialEditText>(R.id.firstnameEditText).setText(user.getFirstName())
        findViewById<MaterialEditText>(R.id.lastnameEditText).setText(user.getLastName())
        // A null birth date shows the placeholder text, which getmUser converts back to an empty
        // string and doValidate skips.
        findViewById<EditText>(R.id.dobEditText).setText(
            user.getDob() ?: getString(R.string.dob_helper)
        )
        findViewById<PlaceAutoCompleteView>(R.id.locationEditText).setText(user.getLocation())
        findViewById<PlaceAutoCompleteView>(R.id.countryEditText).setText(user.getCountry())
        findViewById<MaterialEditText>(R.id.descriptionEditText).setText(user.getDescription())
        findViewById<MaterialAutoCompleteTextView>(R.id.companyEditText).setText(
            user.getCompany()
        )
        // Education fields are filled only when the user has an Education object; otherwise they
        // keep their current text.
        if (user.getEducation() != null) {
            findViewById<PlaceAutoCompleteView>(R.id.schoolEditText)
                .setText(user.getEducation()?.getSchool())
            findViewById<MaterialAutoCompleteTextView>(R.id.concentrationEditText)
                .setText(user.getEducation()?.getConcentration())
            findViewById<MaterialAutoCompleteTextView>(R.id.degreeEditText)
                .setText(user.getEducation()?.getDegree())
        }

        loadSocialItem(
            user
        )
        // Toggle building is left to the presenter and happens after the user is stored, so the
        // saved interests and professions can be pre-checked.
        presenter.initInterestView()
        presenter.initProfessionView()
    }

    companion object {
        /**
         * Intent extra key holding the id that initContent passes to presenter.loadProfile.
         */
        const val EXTRA_SOCIAL_USER_KEY = "SOCIAL_USER_EXTRA_KEY"
    }
}
