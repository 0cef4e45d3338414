// Stand-in for Google Play services auth (not served), as google-api-client-android's
// GoogleAccountCredential calls it: OAuth tokens come from the device's own AccountManager, i.e.
// from the accounts the device (or a test) holds.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        try {
            // Consent that needs the user gives null here, not Play services'
            // UserRecoverableAuthException.
            String token = AccountManager.get(context)
                    .blockingGetAuthToken(new Account(accountName, GOOGLE_ACCOUNT_TYPE), scope, true);
            if (token == null) {
                throw new GoogleAuthException("No token for " + accountName);
            }
            return token;
        } catch (OperationCanceledException | AuthenticatorException e) {
            throw new GoogleAuthException(e.getMessage());
        }
    }

    public static void clearToken(Context context, String token) {
        AccountManager.get(context).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, token);
    }
}
