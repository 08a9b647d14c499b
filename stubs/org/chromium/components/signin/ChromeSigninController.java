// Stand-in for the browser engine's ChromeSigninController: the signed-in sync account's name, kept in the app's preferences (its native library is not available).
package org.chromium.components.signin;

import android.accounts.Account;
import android.content.SharedPreferences;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;

public class ChromeSigninController {
    private static final String SIGNED_IN_ACCOUNT_KEY = "google.services.username";

    private static final String ACCOUNT_TYPE = "com.google";

    private static final ChromeSigninController sInstance = new ChromeSigninController();

    private final ObserverList<ChromeSigninController$Listener> mListeners = new ObserverList<>();

    public static ChromeSigninController get() {
        return sInstance;
    }

    public void addListener(ChromeSigninController$Listener listener) {
        mListeners.addObserver(listener);
    }

    public void removeListener(ChromeSigninController$Listener listener) {
        mListeners.removeObserver(listener);
    }

    public static String getSignedInAccountName() {
        return preferences().getString(SIGNED_IN_ACCOUNT_KEY, null);
    }

    // The engine keeps the signed-in account's id; without it there is none.
    public static String getSignedInGaiaId() {
        return null;
    }

    public static Account getSignedInUser() {
        String accountName = getSignedInAccountName();
        return accountName == null ? null : new Account(accountName, ACCOUNT_TYPE);
    }

    public static boolean isSignedIn() {
        return getSignedInAccountName() != null;
    }

    // Stores the account's name, or clears it for null, and tells the listeners.
    public void setSignedInAccount(String accountName) {
        preferences().edit().putString(SIGNED_IN_ACCOUNT_KEY, accountName).apply();
        for (ChromeSigninController$Listener listener : mListeners) {
            if (accountName == null) {
                listener.onClearSignedInUser();
            } else {
                listener.onUserSignedIn(accountName);
            }
        }
    }

    private static SharedPreferences preferences() {
        return Log.getAppSharedPreferences();
    }
}
