/*
 * Holds the long handle that N.MND9Dd07 returns for one InsideContent, its web contents, both
 * delegates and a Storage. InsideContent passes this handle with the bridge when sending its size,
 * and InsideContentController passes it to N.MTamie7p on teardown, after which the owner sets
 * mInsideContentBridge to null. getCurrentTab lets callers holding the bridge look up the
 * browser's active tab.
 */
package com.yandex.browser.inside.content;

import J.N;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.tabs.BaseTabController;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.WebContents;

public final class InsideContentBridge {

    public final InsideContent mDelegate;
    /**
     * Assigned once in the constructor and never changed, so every later call with this bridge
     * uses the same handle.
     */
    public final long mNativeInsideContentBridge;

    public InsideContentBridge(
            InsideContent insideContent,
            WebContents webContents,
            InsideContent.InsideWebContentsDelegateAndroid insideWebContentsDelegateAndroid,
            InsideContent.InsideInterceptNavigationDelegate insideInterceptNavigationDelegate,
            Storage storage
    ) {
        mDelegate = insideContent;
        mNativeInsideContentBridge = N.MND9Dd07(
                this,
                webContents,
                insideWebContentsDelegateAndroid,
                insideInterceptNavigationDelegate,
                storage,
                "rating"
        );
    }

    /**
     * Returns the ChromiumTab of the active non-incognito tab, or null when no BaseTabController
     * is active. The result does not depend on this bridge's own web contents.
     */
    public final Tab getCurrentTab() {
        BaseTabController baseTabController =
                (BaseTabController) mDelegate.mDependencies.activeTab.getNotIncognitoValue();
        return baseTabController == null ? null : baseTabController.getChromiumTab();
    }
}
