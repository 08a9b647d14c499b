/*
 * Mirrors the web UI's visibility into the tab's context state holder and requests a tab save when
 * the sheet-open flag actually changes. It observes visibility only between onComponentCreate and
 * onComponentDestroy. Showing sets the flag. Hiding clears it, except for the TabHide reason and
 * the AppMenu instance with id 1, which leave it untouched. Both paths act only when the tab
 * component is the search-app web tab component type.
 */
package com.yandex.browser.alice.webui.state;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.tabs.WebTabController;
import com.yandex.browser.tabs.alice.ContextAliceStateHolderImpl;

public final class AliceWebUiOpenStatePersistence implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy, AliceWebUiVisibilityObserver {
    public final TabComponent tabComponent;
    public final AliceWebUiVisibilityObservable visibilityObservable;

    public AliceWebUiOpenStatePersistence(
            AliceWebUiCallbackDispatcher httpFormData,
            AliceWebUiVisibilityObservable visibilityObservable,
            TabComponent tabComponent) {
        this.visibilityObservable = visibilityObservable;
        this.tabComponent = tabComponent;
        // Only the destroy side is wired up here. onComponentCreate must still be called before
        // any visibility events arrive.
        httpFormData.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        visibilityObservable.addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        visibilityObservable.removeObserver(this);
    }

    @Override
    public final void onHidden(AliceWebUiHideReason aliceWebUiHideReason) {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl searchAppWebTabComponentImpl = null;
        // A hide by TabHide or by AppMenu id 1 keeps sheetOpen as it was. Every other reason,
        // including any Web reason, clears it. Since AppMenu does not override equals, this check
        // matches only that exact shared instance.
        if (!aliceWebUiHideReason.equals(AliceWebUiHideReason$TabHide.INSTANCE) && !aliceWebUiHideReason.equals(AliceWebUiHideReason$AppMenu.INSTANCE$1)) {
            TabComponent tabComponent = this.tabComponent;
            // Any other tab component type gets no state update at all.
            if (tabComponent instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) {
                searchAppWebTabComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) tabComponent;
            }
            if (searchAppWebTabComponentImpl != null) {
                ContextAliceStateHolderImpl cacheContextAliceStateHolderImpl = searchAppWebTabComponentImpl.cacheContextAliceStateHolderImpl();
                // Acting only on a real change avoids a redundant save request when the flag is
                // already false.
                if (cacheContextAliceStateHolderImpl.sheetOpen) {
                    cacheContextAliceStateHolderImpl.sheetOpen = false;
                    // The controller is read through get(). If the result is null or not a
                    // WebTabController, the flag is still updated but no save is requested.
                    Object obj = cacheContextAliceStateHolderImpl.tabController.get();
                    WebTabController webTabController = null;
                    if (obj instanceof WebTabController) {
                        webTabController = (WebTabController) obj;
                    }
                    // Destroyed tabs, and tabs about to be destroyed, are skipped. The flag change
                    // is kept without a save request.
                    if (webTabController != null && !webTabController.mIsDestroyed && !webTabController.isAboutToDestroy()) {
                        webTabController.mDelegate.onShouldSaveTab(webTabController, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onShown() {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl searchAppWebTabComponentImpl = null;
        // Same lookup as onHidden, but showing applies for every call. It sets the flag and
        // requests a save only when the flag was false before.
        TabComponent tabComponent = this.tabComponent;
        if (tabComponent instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) {
            searchAppWebTabComponentImpl = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) tabComponent;
        }
        if (searchAppWebTabComponentImpl != null) {
            ContextAliceStateHolderImpl cacheContextAliceStateHolderImpl = searchAppWebTabComponentImpl.cacheContextAliceStateHolderImpl();
            if (!cacheContextAliceStateHolderImpl.sheetOpen) {
                cacheContextAliceStateHolderImpl.sheetOpen = true;
                Object obj = cacheContextAliceStateHolderImpl.tabController.get();
                WebTabController webTabController = null;
                if (obj instanceof WebTabController) {
                    webTabController = (WebTabController) obj;
                }
                if (webTabController != null && !webTabController.mIsDestroyed && !webTabController.isAboutToDestroy()) {
                    webTabController.mDelegate.onShouldSaveTab(webTabController, false);
                }
            }
        }
    }
}
