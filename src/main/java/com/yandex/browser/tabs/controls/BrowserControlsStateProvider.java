/*
 * Keeps one set of browser-controls offsets and an observer list for each WebContents by attaching
 * this object to the WebContents as user data. `from()` is the entry point. It returns null when
 * the WebContents is not yet initialized or has no user-data host. Otherwise it returns the
 * instance already attached, creating and attaching one on first use, so every later caller shares
 * the same offsets.
 */
package com.yandex.browser.tabs.controls;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class BrowserControlsStateProvider implements UserData {

    public final ObserverList sizeChangeObservers;
    public final boolean isControlsManagedByScroll;

    public int contentOffsetY;
    public int bottomControlsOffsetY;
    public int topControlsOffsetY;
    public int topControlsMinOffsetY;

    public BrowserControlsStateProvider() {
        this.sizeChangeObservers = new ObserverList();
        this.isControlsManagedByScroll = true;
    }

    public static final BrowserControlsStateProvider from(WebContents webContents) {
        BrowserControlsStateProvider browserControlsStateProvider;
        // The double negation means this branch runs only when `mInitialized` is true; an
        // uninitialized WebContents falls through to the final `return null`.
        if (!(!((WebContentsImpl) webContents).mInitialized)) {
            UserDataHost userDataHost = ((WebContentsImpl) webContents).getUserDataHost();
            if (userDataHost == null) {
                Log.d("WebContentsImpl", "UserDataHost can't be found");
                browserControlsStateProvider = null;
            } else {
                // Reuse the attached instance or attach a new one.
                UserData userData = userDataHost.getUserData(BrowserControlsStateProvider.class);
                if (userData == null) {
                    // The value returned by `setUserData` becomes the instance handed back, so the
                    // caller and the host refer to the same object.
                    userData = userDataHost.setUserData(BrowserControlsStateProvider.class, new BrowserControlsStateProvider());
                }
                browserControlsStateProvider = (BrowserControlsStateProvider) BrowserControlsStateProvider.class.cast(userData);
            }
            return browserControlsStateProvider;
        }
        return null;
    }
}
