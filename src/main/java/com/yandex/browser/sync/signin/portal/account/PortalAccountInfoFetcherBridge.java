/*
 * Turns account data, given as separate strings and flags, into PortalAccountInfo objects and
 * hands each outcome to a Callback. The constructor passes the accounts URL, auth token and
 * last-used regular profile to N.Mcim7QVG and keeps the returned long. A list result has to be
 * built in order: createAccountsInfoArray, then addToAccountsInfoArray for each index, then
 * onAccountsFetchFinished. A failure instead passes a PortalAccountsResponseError to the same kind
 * of callback, so a callback can receive either a result or an error.
 */
package com.yandex.browser.sync.signin.portal.account;

import J.N;

import com.yandex.auth.browser.utils.PassportAccountUtils;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.PortalAccountsResponseError;
import com.yandex.browser.rtm.android.JvmNetwork;

import java.util.Arrays;

import org.chromium.base.Callback;
import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PortalAccountInfoFetcherBridge<AccountType, ErrorType> {

    public final long mNativePortalAccountInfoFetcherBridge;

    public final JvmNetwork mDelegate;

    public PortalAccountInfoFetcherBridge(JvmNetwork delegate, String accountsUrl, String authToken) {
        mDelegate = delegate;
        mNativePortalAccountInfoFetcherBridge = N.Mcim7QVG(this, accountsUrl, authToken,
                ProfileManager.getLastUsedRegularProfile());
    }

    public final void onAccountsFetchFinished(
            Object[] accounts, Callback accountFetchedCallback) {
        // Arrays.asList returns a fixed-size list backed by the array, so any index never filled
        // by addToAccountsInfoArray shows up as null. The cast fails with ClassCastException
        // unless the array came from createAccountsInfoArray.
        accountFetchedCallback.onResult(Arrays.asList((PortalAccountInfo[]) accounts));
    }

    public final void onAccountsFetchFailed(int httpCode, String errorMessage, String errorBody,
            Callback accountFetchedCallback) {
        accountFetchedCallback.onResult(
                new PortalAccountsResponseError(httpCode, errorMessage, errorBody));
    }

    public final Object[] createAccountsInfoArray(int size) {
        // The array is a typed PortalAccountInfo[] rather than Object[], so the casts in
        // addToAccountsInfoArray and onAccountsFetchFinished succeed.
        return new PortalAccountInfo[size];
    }

    public final void addToAccountsInfoArray(Object[] accounts, int index, String uid, String displayLogin,
            String displayName, String avatarUrlSmall, String avatarUrlOrig, String bindLogin,
            String cover, boolean isYandexAccount, boolean isSynced, boolean isPortalUser) {
        // The viewHolder and dialog fields of the delegate's httpUrlConnectionTweaker become the
        // second and third constructor arguments. The same pattern appears in
        // onCurrentAccountFetchFinished, so both paths build accounts the same way.
        AssertionDialog httpUrlConnectionTweaker = (AssertionDialog) mDelegate.httpUrlConnectionTweaker;
        ((PortalAccountInfo[]) accounts)[index] = new PortalAccountInfo(
                PassportAccountUtils.uidFromString(uid),
                (String) httpUrlConnectionTweaker.viewHolder,
                (String) httpUrlConnectionTweaker.dialog, displayLogin, displayName,
                bindLogin, cover, avatarUrlSmall, avatarUrlOrig, isYandexAccount, isSynced,
                isPortalUser);
    }

    public final void onCurrentAccountFetchFinished(String uid, String displayLogin,
            String displayName, String avatarUrlSmall, String avatarUrlOrig, String bindLogin,
            String cover, boolean isYandexAccount, boolean isSynced,
            boolean isPortalUser, Callback currentAccountInfoFetchedCallback) {
        AssertionDialog httpUrlConnectionTweaker = (AssertionDialog) mDelegate.httpUrlConnectionTweaker;
        // The uid string is converted by PassportAccountUtils.uidFromString before the object is
        // built, as in addToAccountsInfoArray.
        PortalAccountInfo currentAccountInfo = new PortalAccountInfo(
                PassportAccountUtils.uidFromString(uid),
                (String) httpUrlConnectionTweaker.viewHolder,
                (String) httpUrlConnectionTweaker.dialog, displayLogin, displayName, bindLogin,
                cover, avatarUrlSmall, avatarUrlOrig, isYandexAccount, isSynced, isPortalUser);
        currentAccountInfoFetchedCallback.onResult(currentAccountInfo);
    }

    public final void onCurrentAccountFetchFailed(int httpCode, String errorMessage, String errorBody,
        Callback currentAccountInfoFetchedCallback) {
        currentAccountInfoFetchedCallback.onResult(
                new PortalAccountsResponseError(httpCode, errorMessage, errorBody));
    }
}
