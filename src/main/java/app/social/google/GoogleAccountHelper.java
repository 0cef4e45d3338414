/*
 * Obtains a Google OAuth2 token for the scopes in SCOPES through a retry loop centred on
 * requestToken. Each pass checks Play Services, then the selected account, then the network. A
 * missing piece opens a dialog, an account chooser or a permission request, and onActivityResult
 * or the EasyPermissions callback calls requestToken again when the user succeeds. The host
 * activity must forward its onActivityResult and onRequestPermissionsResult calls here, or the
 * loop stops. The token itself is fetched on a background AsyncTask.
 */
package app.social.google;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;

import app.ui.helpers.AppLog;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GoogleAccountHelper implements EasyPermissions.PermissionCallbacks
{
    public static final String TAG = "e.a.a.h.e.a";

    /**
     * Request codes tell onActivityResult which dialog or chooser returned, so they must differ
     * from each other and from any other codes the host activity uses.
     */
    public final static int REQUEST_CODE_PICK_ACCOUNT = 1000;

    public final static int REQUEST_CODE_AUTHORIZATION = 1001;

    public final static int REQUEST_CODE_PLAY_SERVICES = 1002;

    public final static int REQUEST_CODE_PERMISSIONS = 1003;

    public final static String[] SCOPES = {"profile", "email", "https://www.googleapis.com/auth/youtube.readonly"};
    public ProgressDialog progressDialog;

    public Activity activity;
    /**
     * Holds the selected account name between passes; requestToken treats a null name as no
     * account chosen yet.
     */
    public GoogleAccountCredential credential;

    public GoogleAccountHelper(Activity activity)
    {
        this.activity = activity;
        progressDialog = new ProgressDialog(this.activity);
        // The exponential back-off lets the credential wait and retry failed token requests with
        // growing delays instead of giving up at once.
        this.credential = GoogleAccountCredential.usingOAuth2(this.activity, Arrays.asList(SCOPES))
                                                 .setBackOff(new ExponentialBackOff());
    }

    /**
     * Attempt to choose an account if a permission is granted,
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void chooseAccount()
    {
        // When GET_ACCOUNTS is granted under REQUEST_CODE_PERMISSIONS, EasyPermissions runs this
        // method again, so the else branch only asks and returns.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.GET_ACCOUNTS))
        {
            // An account name saved in the activity's private preferences under accountName is
            // reused without showing the chooser.
            String accountName = activity.getPreferences(Context.MODE_PRIVATE)
                                         .getString("accountName", null);
            if (accountName != null)
            {
                credential.setSelectedAccountName(accountName);
                // With the account name now set, this pass goes straight on to the network check.
                requestToken();
            }
            else
            {
                // Start a dialog from which the user can choose an account
                activity.startActivityForResult(credential.newChooseAccountIntent(),
                                    REQUEST_CODE_PICK_ACCOUNT);
            }
        }
        else
        {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(activity, "This app needs to access your Google account (via Contacts).",
                    REQUEST_CODE_PERMISSIONS, Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Check that Google Play services APK is installed and up to date.
     *
     * @return true if Google Play Services is available and up to date.
     */
    private boolean isPlayServicesAvailable()
    {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(activity);

        // Any status other than SUCCESS counts as unavailable, and requestToken then calls
        // resolvePlayServicesError.
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Attempt to resolve a missing, out-of-date, invalid or disabled Google Play Services installation via a user dialog,
     * if possible.
     */
    private void resolvePlayServicesError()
    {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(activity);

        // Only user-resolvable errors get a dialog; for any other status nothing is shown and the
        // token flow ends here.
        if (apiAvailability.isUserResolvableError(connectionStatusCode))
        {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Check that the device currently has network connectivity.
     *
     * @return true if the device has a network connection, false otherwise.
     */
    private boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when there is no default network, so both null and a
        // network that is not yet connected count as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Check Google Play Services, the selected account and the network, then fetch a token in the background.
     */
    public void requestToken()
    {
        // The checks run in this order, and each failing one starts its own recovery and returns;
        // a token is fetched only when all three pass.
        if (!isPlayServicesAvailable())
        {
            resolvePlayServicesError();
        }
        else if (credential.getSelectedAccountName() == null)
        {
            chooseAccount();
        }
        else
        {
            if (!isNetworkAvailable())
            {
                // Offline ends the attempt with a console line only; nothing retries when the
                // network comes back.
                logMessage("No network connection available.");
            }
            else
            {
                // getToken blocks on account and network I/O, so it runs off the main thread.
                new AsyncTask<Void, Void, Void>()
                {
                    @Override
                    public Void doInBackground(Void... params)
                    {
                        try
                        {
                            // On success the trace line and credential details below are logged;
                            // the task returns null either way.
                            credential.getToken();
                            AppLog.logTrace(TAG, "Token received");
                            AppLog.logValue(TAG, credential.getSelectedAccount());
                            AppLog.logValue(TAG, credential.getGoogleAccountManager());
                            AppLog.logValue(TAG, credential.getSleeper());
                        }
                        catch (IOException e)
                        {
                            // Network and authorization failures are only printed, and the task
                            // finishes without reporting them to any caller.
                            e.printStackTrace();
                        }
                        catch (GoogleAuthException e)
                        {
                            e.printStackTrace();
                        }

                        return null;
                    }
                }.execute();
            }
        }
    }

    public void setAccountName(String accountName)
    {
        // Only updates the credential; requestToken must be called afterwards to move on, as
        // onActivityResult does.
        credential.setSelectedAccountName(accountName);
    }

    public void logMessage(String message)
    {
        System.out.println(message);
    }

    public void setProgressMessage(final String message)
    {
        progressDialog.setMessage(message);
    }

    /**
     * Display the error dialog showing that Google Play Services is missing or updating.
     *
     * @param connectionStatusCode code describing the presence (or lack of) Google Play Services on this device.
     */
    public void showPlayServicesErrorDialog(final int connectionStatusCode)
    {
        Dialog dialog;

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

        // The dialog's outcome returns to the activity under REQUEST_CODE_PLAY_SERVICES, which
        // onActivityResult turns into a retry.
        dialog = apiAvailability.getErrorDialog(activity, connectionStatusCode,
                                                                REQUEST_CODE_PLAY_SERVICES);
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Each handled code retries requestToken only after a successful result, and unknown codes
        // fall through untouched, so the host can pass every activity result here.
        switch (requestCode)
        {
            case REQUEST_CODE_PLAY_SERVICES:
            {
                if (resultCode != Activity.RESULT_OK)
                {
                    // A cancelled or failed Play Services fix ends the flow without a retry.
                    return;
                }

                requestToken();
                break;
            }
            case REQUEST_CODE_PICK_ACCOUNT:
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    // The account name arrives as the KEY_ACCOUNT_NAME extra; a missing intent,
                    // extras bundle or name leaves the credential unchanged and stops the flow.
                    final Bundle extras = data != null
                                              ? data.getExtras()
                                              : null;

                    if (extras != null)
                    {
                        final String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);

                        if (accountName != null)
                        {
                            // Setting the name first makes the next pass skip chooseAccount and go
                            // straight to the network check.
                            setAccountName(accountName);

                            requestToken();
                        }
                    }
                }

                break;
            }
            // Retries after an authorization screen returns OK under this code.
            case REQUEST_CODE_AUTHORIZATION:
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    requestToken();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Forward results to the permissions helper
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {

    }

    /**
     * A denial does nothing, so the token flow stays stopped until requestToken is called again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {

    }
}
