/*
 * Per-tab fullscreen data attached to a tab's UserDataHost: the set of integer reasons the tab
 * wants fullscreen for, plus the last options passed with a toggle.
 */
package com.yandex.browser.fullscreen;

import java.util.HashSet;

import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.tab.Tab;

public final class FullscreenTabState implements UserData {
    public final HashSet mFullscreenTabStates = new HashSet();
    public FullscreenOptions mFullscreenOptions;

    /**
     * When no state exists, lookup creates and attaches an empty one, so callers always get a
     * non-null object and even read-only checks attach one.
     */
    public static FullscreenTabState from(UserDataHost userDataHost) {
        FullscreenTabState fullscreenTabState = (FullscreenTabState) userDataHost.getUserData(FullscreenTabState.class);
        if (fullscreenTabState != null) {
            return fullscreenTabState;
        }
        return (FullscreenTabState) userDataHost.setUserData(FullscreenTabState.class, new FullscreenTabState());
    }

    public static boolean isTabWantFullscreen(Tab tab) {
        if (!tab.isInitialized() || from(tab.getUserDataHost()).mFullscreenTabStates.isEmpty()) {
            return false;
        }
        return true;
    }
}
