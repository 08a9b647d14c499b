/*
 * Handles a debug intent that floods the browser with background tabs. isSupported and
 * handleIntent both check the same intent scheme, so handleIntent is also correct when called
 * without isSupported first. The tab layout depends on whether the TAB_FOLDERS feature is on.
 */
package com.yandex.browser.debug;

import com.yandex.browser.lib.tab.params.folder.FolderParams;

import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.ntp.SearchAppTabPageFacade;

import java.util.UUID;

public final class DebugOpenManyTabsIntentHandler {

    public final TabPageFacade tabPageFacade;

    public DebugOpenManyTabsIntentHandler(SearchAppTabPageFacade tabPageFacade) {
        this.tabPageFacade = tabPageFacade;
    }

    public static final boolean isSupported(Intent intent) {
        // The literal is the receiver of equals, so an intent with no scheme gives false instead
        // of throwing.
        return "debug_open_many_tabs".equals(intent.getScheme());
    }

    public final boolean handleIntent(Intent intent) {
        if (!"debug_open_many_tabs".equals(intent.getScheme())) {
            return false;
        }
        // With folders on, this opens 100 folders of 10 tabs each, 1000 tabs in all; every tab in
        // a folder shares one random UUID, so ForceCreate puts those 10 tabs in the same folder.
        if (Features.TAB_FOLDERS.isEnabled()) {
            for (int i = 0; i < 100; i++) {
                UUID uuid = UUID.randomUUID();
                for (int j = 0; j < 10; j++) {
                    Uri uri = Uri.parse("https://ya.ru/#" + i + "-" + j);
                    LoadUriParams loadUriParams = new LoadUriParams(uri);
                    loadUriParams.setOpenInNewTab();
                    // Each tab is added at the end, opens without the app picker and is not
                    // activated, so the current tab stays in front.
                    loadUriParams.mInsertEnd = true;
                    loadUriParams.mShouldIgnoreAppPicker = true;
                    loadUriParams.mActivateTab = false;
                    loadUriParams.mFolderParams = new FolderParams.ForceCreate(uuid);
                    this.tabPageFacade.openBackgroundTab(loadUriParams);
                }
            }
        } else {
            for (int i = 0; i < 100; i++) {
                Uri uri = Uri.parse("https://ya.ru/#" + i);
                LoadUriParams loadUriParams = new LoadUriParams(uri);
                loadUriParams.setOpenInNewTab();
                loadUriParams.mInsertEnd = true;
                loadUriParams.mShouldIgnoreAppPicker = true;
                loadUriParams.mActivateTab = false;
                this.tabPageFacade.openBackgroundTab(loadUriParams);
            }
        }
        // Returns true once the scheme matches, whichever branch ran.
        return true;
    }

}
