package com.yandex.browser.singletab

import androidx.fragment.app.`Fragment$5$$ExternalSyntheticOutline0`
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.chatlist.assertNotNull
import org.chromium.chrome.browser.fullscreen.FullscreenOptions
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * The Chromium tab observer of [StandaloneTab], moved out of AliceFileAttachmentsTabObserver (kind 22).
 */
class `StandaloneTab$TabObserver`(private val owner: StandaloneTab) : EmptyTabObserver() {
    override fun onContentChanged(tab: Tab) {
        (owner as StandaloneTab).updateContentView()
    }

    override fun onDidFinishNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        // Only primary main-frame navigations refresh the title.
        if (navigation.mIsInPrimaryMainFrame) {
            val tab1 = owner as StandaloneTab
            val title: String? = tab.getTitle()
            tab1.mTitle.updateTitle(title)
            val callbacks = tab1.mListener
            callbacks?.onTitleChanged(tab1.mTitle, 8)
        }
    }

    override fun onEnterFullscreenMode(tab: Tab, options: FullscreenOptions) {
        val fullscreenManager =
            (owner as StandaloneTab).mFullscreenController
        // Toggling needs a fullscreen controller. Enter passes true and exit passes false,
        // with the same remaining arguments.
        if (fullscreenManager.isPresent) {
            (fullscreenManager.get() as FullscreenController).toggleFullscreenMode(tab as ChromiumTab,
                true,
                1,
                null
            )
        }
    }

    override fun onExitFullscreenMode(tab: Tab) {
        val fullscreenManager =
            (owner as StandaloneTab).mFullscreenController
        if (fullscreenManager.isPresent) {
            (fullscreenManager.get() as FullscreenController).toggleFullscreenMode(tab as ChromiumTab,
                false,
                1,
                null
            )
        }
    }

    override fun onTitleUpdated(tab: ChromiumTab) {
        val tab1 = owner as StandaloneTab
        var title: String? = tab1.mTab.getTitle()
        tab1.mTitle.updateTitle(title)
        val callbacks = tab1.mListener
        callbacks?.onTitleChanged(tab1.mTitle, 8)
    }

    override fun onWebContentsSwapped(tab: ChromiumTab, didStartLoad: Boolean, didFinishLoad: Boolean) {
        val tab1 = owner as StandaloneTab
        val webContents = tab1.mTab.getWebContents()
        // After a swap the tab must have web contents before the home screen controller
        // attaches to them.
        assertNotNull(webContents, "Tab code guarantees a valid content after swap")
        val translation = tab1.mPageTranslatorController.value
        if (translation != null) {
            `Fragment$5$$ExternalSyntheticOutline0`.m(translation)
            throw NullPointerException()
        }
        val activity = tab1.mAddToHomescreenController.value
        if (activity != null) {
            (activity as AddToHomescreenController).attachToWebContents(webContents)
        }
    }
}
