/*
 * Passes the last-used regular profile and this bridge to N.MGPISLrV and keeps the returned long.
 * forceUpdateAccountInfo forwards to the delegate's account-info invalidator.
 */
package com.yandex.browser.sync.signin.portal.account;

import J.N;

import com.yandex.browser.portal.auth.impl.PortalAccountInfoHelper;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PortalAccountInfoHelperBridge {

    public final long mNativePortalAccountInfoHelperBridge;

    public final PortalAccountInfoHelper mDelegate;

    public PortalAccountInfoHelperBridge(PortalAccountInfoHelper delegate) {
        mDelegate = delegate;
        mNativePortalAccountInfoHelperBridge = N.MGPISLrV(
                ProfileManager.getLastUsedRegularProfile(), this);
    }

    public final void forceUpdateAccountInfo() {
        mDelegate.mPortalAccountInfoInvalidator.forceInvalidateAccountInfo();
    }
}
