/*
 * Forwards avatar changes to the settings UI: the delegate's ProfileInfo observer list is walked
 * and each observer's account preference redraws itself.
 */
package com.yandex.browser.profiles;

import com.yandex.browser.preferences.views.AccountObserver;

import org.chromium.base.ObserverList;

public final class ProfileInfoBridge {

    public ProfileInfoBridge(ProfileInfoBridge$Delegate delegate) {
        mDelegate = delegate;
    }

    public final ProfileInfoBridge$Delegate mDelegate;

    public long mNativeProfileInfoBridge;

    /**
     * Casts assume the delegate holds a ProfileInfo and every observer is an AccountObserver;
     * anything else throws ClassCastException.
     */
    public final void notifyAvatarChanged() {
        // Every registered observer is an account preference whose UI shows the avatar.
        for (Object observer : (ObserverList) ((ProfileInfo) mDelegate.f$0).mObservers) {
            ((AccountObserver) observer).preference.updateUI();
        }
    }
}
