/*
 * Exposes the custom tab's single active tab to the menu as a BrowserMenuTabController, both
 * through plain getters and as LiveData. The constructor applies the controller's current tab at
 * once and then registers an observer on the controller's observer list. Both getters and the
 * LiveData report the value set by the most recent applyTab.
 */
package com.yandex.browser.customtab;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.singletab.SingleActiveTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.singletab.StandaloneTabStripModel$1;

public final class CustomTabMenuTabProvider implements MenuTabProvider {
    public BrowserMenuTabController mMenuTabController;
    public final MutableLiveData mActiveTabForMenuLiveData = new MutableLiveData();

    @Override
    public final BrowserMenuTabController getActiveTab() {
        return this.mMenuTabController;
    }

    @Override
    public final BrowserMenuTabController getActiveTabForMenu() {
        return this.mMenuTabController;
    }

    /**
     * A null tab clears both the field and the LiveData, so both getters return null. The field is
     * set before the LiveData, so a LiveData observer already sees the new value from
     * getActiveTab. As with any LiveData setValue, this must run on the main thread.
     */
    public final void applyTab(StandaloneTab standaloneTab) {
        BrowserMenuTabController browserMenuTabController;
        if (standaloneTab != null) {
            browserMenuTabController = new BrowserMenuTabController(standaloneTab, 1);
        } else {
            browserMenuTabController = null;
        }
        this.mMenuTabController = browserMenuTabController;
        this.mActiveTabForMenuLiveData.setValue(browserMenuTabController);
    }

    public CustomTabMenuTabProvider(SingleActiveTabController singleActiveTabController) {
        applyTab(singleActiveTabController.mActiveTab);
        StandaloneTabStripModel$1 activeTabObserver = new StandaloneTabStripModel$1(this);
        singleActiveTabController.mObserverList.addObserver(activeTabObserver);
    }
}
