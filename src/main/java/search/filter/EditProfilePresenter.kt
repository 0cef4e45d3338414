/*
 * Drives the profile create-and-edit screen. It loads choice lists and the stored profile, fills
 * the location and school fields from the device and from picker results, and sends profile,
 * password and image changes to the server through ApiUtils. Most methods pass their work to the
 * view as a ViewAction through dispatchViewAction, and the server callbacks then use the captured
 * view to hide loading, show messages or close the screen. The isUpdateProfile flag is the
 * presenter's only field: false means a new profile is being created and true means an existing
 * one is being edited. Call setIsUpdate before attemptCreateOrUpdateProfile, because the flag is
 * read when the request body is built and again when the save succeeds.
 */
package search.filter

import ai.norbero.fluents.R
import app.account.AccountManager
import app.api.ApiUtils
import app.ui.helpers.AppLog
import app.ui.helpers.DialogHelper
import app.ui.helpers.IntentParser
import app.ui.profile.ProfilePresenter
import app.ui.profile.ProfileView
import app.model.Interest
import app.model.Profession
import app.model.ResponseUpdateUser
import app.model.ApiResponse
import app.model.User
import app.model.UserProfile
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
import java.io.IOException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfilePresenter(context: Context) : ProfilePresenter<EditProfileView>(context) {
    /**
     * False by default, so a presenter that never gets setIsUpdate(true) treats the save as a new
     * profile: userType is sent and the main screen opens afterwards.
     */
    var isUpdateProfile: Boolean = false
        private set

    /**
     * Offers the system location settings. Only the positive button acts, and the other buttons do
     * nothing here.
     */
    private fun buildAlertMessageNoGps() {
        DialogHelper.showAlertDialog(context, R.string.dialog_no_gps_alert_message
        ) { dialog, id ->
            if (DialogInterface.BUTTON_POSITIVE == id) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }.show()
    }

    private fun onProfileUpdatedSuccessfully() {
        // Only the create flow opens the main screen. Both flows then mark the profile updated and
        // close the screen.
        if (!isUpdateProfile) {
            dispatchViewAction(ViewAction { view -> view.openMainScreen() })
        }
        dispatchViewAction(ViewAction {
            view ->
            view.setProfileWasUpdated(true)
            view.finish()
        })
    }

    /**
     * Asks before reading the device location. Only a positive answer runs initLocation, so
     * declining leaves the location fields as they are.
     */
    fun buildAlertUseCurrentLocation() {
        DialogHelper.showAlertDialog(context,
                R.string.dialog_use_current_location_message) { dialog, which ->
            if (DialogInterface.BUTTON_POSITIVE == which) {
                initLocation()
            }
        }.show()
    }

    fun setIsUpdate(isUpdate: Boolean) {
        isUpdateProfile = isUpdate
    }

    /**
     * Fetches the interest choices and hands them to the view. A null body dispatches nothing and
     * a failed call is only logged, so the view gets no error message in either case.
     */
    fun initInterestView() {
        ApiUtils.INSTANCE.getInterest(object : Callback<List<Interest>> {

            override fun onResponse(call: Call<List<Interest>>, response: Response<List<Interest>>) {
                response.body()?.let { body -> dispatchViewAction(ViewAction { view -> view.createInterestView(body) }) }
            }

            override fun onFailure(call: Call<List<Interest>>, t: Throwable) {
                AppLog.logInfo(tag, "onFailure " + t.message)
            }
        })
    }

    /**
     * Fills the location from the cached last known fix of the enabled providers and never
     * requests a new fix. It returns at once unless fine or coarse location permission is granted.
     */
    fun initLocation() {
        dispatchViewAction(ViewAction { view ->
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return@ViewAction
            }
            val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            val providers: List<String> = locationManager.getProviders(true)
            var bestLocation: Location? = null
            AppLog.logDebug(tag, "getLastKnownLocation $providers")
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider)
                // Accuracy is a radius, so smaller is better: with network at 40 m and gps at 8 m,
                // the gps fix wins. Providers with no cached fix are skipped.
                if (location != null && (bestLocation == null || location.accuracy < bestLocation.accuracy)) {
                    bestLocation = location
                }
            }
            AppLog.logDebug(tag, "getLastKnownLocation " + bestLocation)
            if (bestLocation != null) {
                getAddressByGeocoder(view, bestLocation.getLatitude(),
                        bestLocation.getLongitude())
            } else {
                // With no cached fix, the GPS settings prompt is offered only while GPS is
                // disabled, and the error message is shown either way.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    buildAlertMessageNoGps()
                }
                view.showMessage(R.string.location_wrong_message)
            }
        })
    }

    /**
     * Follows the same pattern as initInterestView, for professions.
     */
    fun initProfessionView() {
        ApiUtils.INSTANCE.getProfession(object : Callback<List<Profession>> {

            override fun onResponse(call: Call<List<Profession>>, response: Response<List<Profession>>) {
                response.body()?.let { body -> dispatchViewAction(ViewAction { view -> view.createProfessionView(body) }) }
            }

            override fun onFailure(call: Call<List<Profession>>, t: Throwable) {
                AppLog.logInfo(tag, "onFailure " + t.message)
            }
        })
    }

    fun loadProfile(userId: Int) {
        dispatchViewAction(ViewAction { view ->
            view.showLoading()
            // On success the profile is shown in the form. On failure an authentication error is
            // shown and the screen closes.
            AccountManager.getUserInfo(userId, {
                view.loadProfile(it)
                // Loading is hidden only on success. The failure path leaves the screen through
                // finish instead.
                view.hideLoading()
            }, {
                view.showMessage(R.string.error_authentication)
                view.finish()
            })
        })
    }

    override fun onProfileSaved(view: ProfileView, user: User) {
        // This assumes the attached view is an EditProfileView. Any other ProfileView would fail the
        // cast.
        val view = view as EditProfileView
        view.setProfileWasUpdated(true)
        view.loadSocialItem(user)
    }

    fun handlePlaceAutoComplete(requestCode: Int, resultCode: Int, data: Intent?) {
        dispatchViewAction(ViewAction { view ->
            val values = IntentParser.parse(requestCode, resultCode, data)
            if (values != null) {
                // The place request code puts the second parsed value into both location fields. Any
                // other code puts the first value into the school.
                if (requestCode == IntentParser.PLACE_AUTOCOMPLETE_REQUEST_CODE) {
                    view.setLocation(values[1],
                            values[1])
                } else {
                    view.setSchool(values[0])
                }
            }
        })
    }

    /**
     * Does nothing at all while offline. The form's own validation can still stop it before any
     * request is made.
     */
    fun attemptCreateOrUpdateProfile(data: User) {
        if (isConnected) {
            dispatchViewAction(ViewAction { view ->

                if (!view.doValidate(view)) {
                    return@ViewAction
                }
                view.showLoading()
                val userProfile = UserProfile()
                userProfile.email = data.email
                userProfile.username = data.username
                // Brand name is sent only for non-personal accounts and stays unset for personal
                // ones.
                if (!data.isPersonal()) {
                    userProfile.brandName = data.brandName
                }
                userProfile.firstName = data.firstName
                userProfile.lastName = data.lastName
                userProfile.gender = data.gender
                userProfile.dateOfBirth = data.dateOfBirth
                userProfile.avatar = data.avatar
                userProfile.coverPhoto = data.coverPhoto
                userProfile.description = data.description
                userProfile.company = data.company
                userProfile.location = data.location
                userProfile.about = data.about
                // userType is sent only when creating, so an edit never sends an account type.
                if (!isUpdateProfile) {
                    userProfile.userType = data.userType
                }
                // Only ids are sent. A null list stays null, while an empty list maps to an empty
                // list.
                userProfile.interests = data.interests?.map {  interest->
                    interest.id
                }
                userProfile.professions = data.professions?.map {  profession->
                    profession.id
                }

                ApiUtils.INSTANCE.updateUser(userProfile, object : Callback<ResponseUpdateUser> {
                    override fun onResponse(call: Call<ResponseUpdateUser>, response: Response<ResponseUpdateUser>) {
                        val updateUser = response.body()
                        // A null body means the server gave an error status or an empty body. The
                        // error body is logged and a general message is shown.
                        if (updateUser == null) {
                            AppLog.logDebug(tag,
                                    "onResponse:error " + response.errorBody()!!)
                            view.showMessage(R.string.error_general)
                            view.hideLoading()
                            return
                        }

                        // Success hides no loading here, because onProfileUpdatedSuccessfully
                        // finishes the screen.
                        if (updateUser.status.toBoolean()) {
                            onProfileUpdatedSuccessfully()
                        } else {
                            // Prefers the error text, then data, then a generic message. For
                            // example, an empty error with data "Username taken" shows "Username
                            // taken".
                            if (!TextUtils.isEmpty(updateUser.error)) {
                                view.showError(updateUser.error)
                            } else if (!TextUtils.isEmpty(updateUser.data)) {
                                view.showError(updateUser.data)
                            } else {
                                view.showMessage(R.string.error_general)
                            }
                            view.hideLoading()
                        }
                    }

                    override fun onFailure(call: Call<ResponseUpdateUser>, t: Throwable) {
                        view.showMessage(R.string.error_general)
                        view.hideLoading()
                    }
                })
                // Sent right after updateUser without waiting for it, so the two calls can
                // complete in either order.
                ApiUtils.INSTANCE.updateEducation(userProfile.education, ProfileUpdateCallback(view))
            })
        }
    }

    /**
     * Unlike attemptCreateOrUpdateProfile, the connection check runs inside the view action.
     * Offline calls give no feedback in either method.
     */
    fun attemptChangePassword(password: String) {
        dispatchViewAction(ViewAction { view ->
            if (isConnected) {
                view.showLoading()
                ApiUtils.INSTANCE.changePassword(password, object : Callback<ResponseUpdateUser> {
                    override fun onResponse(call: Call<ResponseUpdateUser>, response: Response<ResponseUpdateUser>) {
                        AppLog.logDebug(tag, "onResponse: Call: $call")
                        val user = response.body()
                        if (user == null) {
                            view.showMessage(R.string.error_general)
                        } else if (user.status.toBoolean()) {
                            view.showMessage(R.string.change_password_success)
                        } else {
                            // A rejected change shows the server's data text as the error.
                            view.showError(user.data)
                        }
                        view.hideLoading()
                    }

                    override fun onFailure(call: Call<ResponseUpdateUser>, t: Throwable) {
                        AppLog.logDebug(tag, "onFailure: Message: " + t.message)
                        view.showMessage(R.string.error_general)
                        view.hideLoading()
                    }
                })
            }
        })
    }

    /**
     * Refuses an account whose social id is already linked, shows a message and goes back.
     * Otherwise the copied user fields go on to ownership verification.
     */
    override fun createProfile(user: User) {
        dispatchViewAction(ViewAction { view ->
            if (view.isFacebookWasLinked(user.snsAccountId)) {
                view.showMessage(R.string.error_try_with_other_account)
                onBackClick()
            } else {
                verifyOwnership(view, copyUserFields(user))
            }
        })
    }

    /** Flags the description as required. */
    fun showAboutRequired() {
        dispatchViewAction(ViewAction { view -> view.showMessage(R.string.about_required_message) })
    }

    /**
     * Sends a request that holds only the new image path, as cover or avatar depending on
     * isCoverUpdated, with every other profile field left unset. It uses the given view directly
     * rather than a view action.
     */
    fun requestUpdateProfileImage(view: EditProfileView, data: ApiResponse.FileData, isCoverUpdated: Boolean) {
        view.showLoading()
        val userProfile = UserProfile()
        val path = data.path
        if (isCoverUpdated) {
            userProfile.coverPhoto = path
        } else {
            userProfile.avatar = path
        }
        ApiUtils.INSTANCE.updateUser(userProfile, object : Callback<ResponseUpdateUser> {
            override fun onResponse(call: Call<ResponseUpdateUser>, response: Response<ResponseUpdateUser>) {
                // A non-null error body marks an HTTP error, and the method ends here with the
                // failure message.
                if (response.errorBody() != null) {
                    AppLog.logDebug(tag,
                            "onResponse:error " + response.errorBody()!!)
                    view.showMessage(R.string.error_fail_update_profile)
                    view.hideLoading()
                    return
                }

                val updateUser = response.body()
                // A false status or a missing body shows the body's string form as the error.
                // Loading is hidden on every path.
                if (updateUser == null || !updateUser.status.toBoolean()) {
                    view.showError("" + response.body())
                }
                view.hideLoading()
            }

            override fun onFailure(call: Call<ResponseUpdateUser>, t: Throwable) {
                view.showMessage(R.string.error_fail_update_profile)
                view.hideLoading()
            }
        })
    }

    /**
     * Asks for at most one result. The first match's feature name and country name go into the
     * filter. Returns its first address line, or, with the location message shown, an empty string
     * when there is no match or on IOException.
     */
    private fun getAddressByGeocoder(view: EditProfileView, latitude: Double, longitude: Double): String {
        var cityName = ""
        var countryName = ""
        try {
            // Uses the device locale, so the returned names follow the device language. The lookup
            // can throw IOException, which is caught below.
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses.isNullOrEmpty()) {
                view.showMessage(R.string.location_wrong_message)
                return ""
            }
            AppLog.logDebug(tag, "address " + addresses[0])
            cityName = addresses[0].featureName
            countryName = addresses[0].countryName
            // featureName becomes the first location value and countryName the second.
            view.setLocation(cityName, countryName)
            return addresses[0].getAddressLine(0)

        } catch (e: IOException) {
            e.printStackTrace()
            view.showMessage(R.string.location_wrong_message)
        }
        return ""
    }

    /**
     * Reports only failures of the education update. Any response, successful or not, is ignored.
     */
    private class ProfileUpdateCallback(private val view: EditProfileView) : Callback<ResponseUpdateUser> {

        override fun onFailure(call: Call<ResponseUpdateUser>, t: Throwable) {
            view.showMessage(R.string.error_general)
        }

        override fun onResponse(call: Call<ResponseUpdateUser>, response: Response<ResponseUpdateUser>) {}
    }
}
