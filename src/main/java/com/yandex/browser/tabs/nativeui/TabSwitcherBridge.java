/*
 * Java end of the native tab-switcher bridge. The constructor creates the native peer, passing it
 * this object, and keeps the returned handle; the public methods serve the peer by supplying the
 * control color, closing swipe and page-transition animations, and switching tabs. Deactivation
 * comes as two calls: the before-callback moves the matching TabSwitcherImpl state to 4, and the
 * final callback moves it to 1 and makes the active content view visible again. A tab switch finds
 * the tab in TabSwitcherImpl's list and hands the tab's persistent id to the tab manager.
 */
package com.yandex.browser.tabs.nativeui;

import J.N;

import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabInvariantInfo;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.theme.dark.TabBackgroundColorProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.tab.Tab;

public final class TabSwitcherBridge {
    public final TabSwitcherImpl mTabSwitcher;
    public final long mNativeTabSwitcherBridge;

    public TabSwitcherBridge(TabSwitcherImpl tabSwitcher, TabSwitcherDelegate tabSwitcherDelegate, long nativeUiManager, long nativeThumbnailBridge) {
        this.mTabSwitcher = tabSwitcher;
        // The delegate, both native handles, 2.0f and the default thumbnail drawable id are all
        // handed to native as they are; only the returned peer handle is kept.
        this.mNativeTabSwitcherBridge = N.MM6N8N37(this, tabSwitcherDelegate, nativeUiManager, nativeThumbnailBridge, 2.0f, R.drawable.tablist_tab_default_thumbnail);
    }

    public int getAnimateControlsColor() {
        TabBackgroundColorProvider tabBackgroundColorProvider = this.mTabSwitcher.mTabBackgroundColorProvider;
        return tabBackgroundColorProvider.getColor();
    }

    public void onBeforePageTransitionDeactivated() {
        this.mTabSwitcher.switchPageTransitionToState(4);
    }

    public void onBeforeSwipeDeactivated() {
        this.mTabSwitcher.switchSwipeToState(4);
    }

    /**
     * The result of the state change is ignored, so content visibility is restored even if the
     * transition to 1 is rejected.
     */
    public void onPageTransitionDeactivated() {
        TabSwitcherImpl tabSwitcherImpl = this.mTabSwitcher;
        tabSwitcherImpl.switchPageTransitionToState(1);
        RenderView renderView = (RenderView) tabSwitcherImpl.mNativeUiController.mRenderView.get();
        renderView.isContentViewVisible = true;
        renderView.updateActiveContentViewVisibility();
    }

    /**
     * As with the page transition, the content view is made visible even if the swipe state
     * rejects the move to 1.
     */
    public void onSwipeDeactivated() {
        TabSwitcherImpl tabSwitcherImpl = this.mTabSwitcher;
        tabSwitcherImpl.switchSwipeToState(1);
        RenderView renderView = (RenderView) tabSwitcherImpl.mNativeUiController.mRenderView.get();
        renderView.isContentViewVisible = true;
        renderView.updateActiveContentViewVisibility();
    }

    public boolean switchToTab(Tab tab) {
        ChromiumTab chromiumTab = (ChromiumTab) tab;
        TabSwitcherImpl tabSwitcherImpl = this.mTabSwitcher;
        int indexOf = tabSwitcherImpl.mChromiumTabs.indexOf(chromiumTab);
        // A tab that is not in mChromiumTabs makes the switch fail at once, with no report and no
        // call to the tab manager.
        if (indexOf < 0) {
            return false;
        }
        // The switch is reported as a swipe only while the swipe state is not 1 and logging is on.
        // The report carries the tab's list index, URL, reporting id, invariant id, incognito
        // flag, group id and folder id.
        if (tabSwitcherImpl.mSwipeState != 1 && tabSwitcherImpl.mSwipeLoggingEnabled) {
            TabReporter tabReporter = tabSwitcherImpl.mTabReporter;
            String spec = chromiumTab.getUrl().getSpec();
            String tabIdForReporting = chromiumTab.getTabIdForReporting();
            TabComponent tabComponent = chromiumTab.mTabComponent;
            TabInvariantInfo invariantInfo = chromiumTab.mInvariantInfo;
            tabReporter.reportSwitched("swipe", indexOf, spec, tabIdForReporting, invariantInfo.id, invariantInfo.isIncognito, tabComponent.getGroup().getId(), tabComponent.getFolder().getFolderId());
        }
        NativeUiControllerImpl nativeUiControllerImpl = tabSwitcherImpl.mNativeUiController;
        TabArguments tabArguments = chromiumTab.mPersistentTabInfo;
        nativeUiControllerImpl.getClass();
        // The tab manager switches by the TabArguments id rather than by the list index, and its
        // result becomes the bridge's result.
        UtilsKt.assertNotNull(tabArguments, "ChromiumTab doesnt have TabInfo");
        return nativeUiControllerImpl.mTabManager.switchToTabByTabId(tabArguments.id);
    }
}
