/*
 * Bridges native code to the Java token setter. On construction it registers itself with native
 * code for the last used regular profile and keeps the returned native handle. Invalidation
 * requests are forwarded to the delegate's token setter.
 */
package com.yandex.browser.signin.token;

import J.N;

import com.yandex.browser.portal.auth.PortalAmTokenSetterForNativeLambda;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PortalAmTokenProviderNativeBridge {
    public final PortalAmTokenSetterForNativeLambda mDelegate;
    public final long mNativeAmTokenProviderNativeBridge;

    public PortalAmTokenProviderNativeBridge(PortalAmTokenSetterForNativeLambda portalAmTokenSetterForNativeLambda) {
        this.mDelegate = portalAmTokenSetterForNativeLambda;
        // mDelegate is assigned first, so it is already set when this object is handed to native
        // code.
        this.mNativeAmTokenProviderNativeBridge = N.M9HpUBut(ProfileManager.getLastUsedRegularProfile(), this);
    }

    public final void invalidateToken() {
        this.mDelegate.tokenSetter.invalidateToken();
    }
}
