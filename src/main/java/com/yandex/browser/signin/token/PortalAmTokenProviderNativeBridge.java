/*
 * Connects a native token provider to a Java delegate. The constructor registers this object with
 * native code for the last used regular profile and keeps the returned native handle.
 */
package com.yandex.browser.signin.token;

import J.N;

import com.yandex.browser.portal.auth.PortalAmTokenSetterForNative$$ExternalSyntheticLambda0;

import org.chromium.chrome.browser.profiles.ProfileManager;

/**
 * invalidateToken forwards to the delegate's account facade.
 */
public final class PortalAmTokenProviderNativeBridge {
    public final PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 mDelegate;
    public final long mNativeAmTokenProviderNativeBridge;

    public PortalAmTokenProviderNativeBridge(PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 portalAmTokenSetterForNative$$ExternalSyntheticLambda0) {
        this.mDelegate = portalAmTokenSetterForNative$$ExternalSyntheticLambda0;
        // The long returned by the native call is kept as this bridge's native handle.
        this.mNativeAmTokenProviderNativeBridge = N.M9HpUBut(ProfileManager.getLastUsedRegularProfile(), this);
    }

    public final void invalidateToken() {
        this.mDelegate.f$0.invalidateToken();
    }
}
