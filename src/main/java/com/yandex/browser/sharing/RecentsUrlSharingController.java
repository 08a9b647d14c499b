/*
 * Fills Android assist content with the visible URL of the current activity tab. Nothing is set
 * while the tab switcher is showing, while the activator is active, or when the tab is missing,
 * destroyed or incognito.
 */
package com.yandex.browser.sharing;

import android.app.assist.AssistContent;
import android.net.Uri;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.YandexChromeActivityAdapter;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

public final class RecentsUrlSharingController {
    public final Optional mTabManager;
    public final Activator mActivator;
    public final YandexChromeActivityAdapter mChromeActivityAdapter;
    
    public RecentsUrlSharingController(Optional mTabManager, 
                                       Activator mActivator, 
                                       YandexChromeActivityAdapter mChromeActivityAdapter) {
        this.mTabManager = mTabManager;
        this.mActivator = mActivator;
        this.mChromeActivityAdapter = mChromeActivityAdapter;
    }

    public final void onProvideAssistContent(AssistContent outContent) {
        // The tab switcher check applies only when a TabManager was provided; an absent one never
        // blocks the URL.
        if (mTabManager.isPresent()) {
             if (((TabManager) mTabManager.get()).mViewStateController.isTabSwitcherViewStateActive()) {
                return;
             }
        }
        if (!mActivator.isActive()) {
            ChromiumTab activityTab = mChromeActivityAdapter.getActivityTab();
            WebContents webContents = activityTab != null ? activityTab.getWebContents() : null;
            // Destroyed or incognito contents are skipped, and the assist content then stays
            // without a web URI.
            if (webContents != null && !webContents.isDestroyed() && !webContents.isIncognito()) {
                outContent.setWebUri(Uri.parse(webContents.getVisibleUrl().getSpec()));
            }
        }
    }
}
