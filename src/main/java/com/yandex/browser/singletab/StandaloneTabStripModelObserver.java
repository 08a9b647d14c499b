/*
 * Relays active-tab changes from a single-active-tab controller to one of two targets, chosen by
 * the constructor and kept in mKind. Kind 0 turns each switch into replace, close or native-bridge
 * calls on a TabRedirectHandler and moves one tab observer from the old tab to the new one. Kind 1
 * pushes the new tab to a CustomTabMenuTabProvider. mListener holds the redirect handler in kind 0
 * and the last reported tab in kind 1.
 */
package com.yandex.browser.singletab;

import J.N;

import com.yandex.browser.customtab.CustomTabMenuTabProvider;
import com.yandex.browser.tabs.TabRedirectHandler;
import com.yandex.browser.tabs.TabStripModelBase;
import com.yandex.xplat.common.YSDate;

import org.chromium.content_public.browser.WebContents;

public final class StandaloneTabStripModelObserver implements SingleActiveTabController$Observer {
    public final int mKind;
    public final Object mTabChangeObserver;
    /**
     * Not final: in kind 1 it starts null and is overwritten on every change, so the first
     * non-null tab always differs from it.
     */
    public Object mListener;

    public StandaloneTabStripModelObserver(CustomTabMenuTabProvider customTabMenuTabProvider) {
        this.mKind = 1;
        this.mTabChangeObserver = customTabMenuTabProvider;
    }

    public StandaloneTabStripModelObserver(StandaloneTabStripModel standaloneTabStripModel) {
        this.mKind = 0;
        this.mListener = new TabRedirectHandler(standaloneTabStripModel);
        this.mTabChangeObserver = new StandaloneTabStripModelObserver$TabObserver(this);
    }

    @Override
    public void onActiveTabChanged(StandaloneTab oldTab, StandaloneTab newTab) {
        WebContents oldWebContents;
        WebContents newWebContents;
        switch (this.mKind) {
            case 0:
                StandaloneTabStripModelObserver$TabObserver tabObserver = (StandaloneTabStripModelObserver$TabObserver) this.mTabChangeObserver;
                TabRedirectHandler tabRedirectHandler = (TabRedirectHandler) this.mListener;
                if (oldTab != null) {
                    oldWebContents = oldTab.mTab.getWebContents();
                } else {
                    oldWebContents = null;
                }
                if (newTab != null) {
                    newWebContents = newTab.mTab.getWebContents();
                } else {
                    newWebContents = null;
                }
                // The else branch runs only when there was no old WebContents and there is a new
                // one. Both-null falls through with no strip call.
                if (oldWebContents != null || newWebContents == null) {
                    if (oldWebContents != null && newWebContents != null) {
                        tabRedirectHandler.onTabReplacedAt(oldWebContents, newWebContents, 0);
                    } else if (oldWebContents != null && newWebContents == null) {
                        tabRedirectHandler.onTabClosingAt(0, oldWebContents);
                    }
                } else {
                    YSDate tabStripModelBridge = ((TabStripModelBase) tabRedirectHandler.mNavigationChainState).mTabStripModelBridge;
                    if (tabStripModelBridge != null) {
                        long nativePtr = tabStripModelBridge.value;
                        // A zero pointer skips the native call, so nothing happens if the bridge
                        // holds no native object.
                        if (nativePtr != 0) {
                            N.MI9vmnkM(nativePtr, tabStripModelBridge, newWebContents, 0, true);
                        }
                    }
                }
                // Detaching before attaching keeps the observer on the active tab only. When old
                // and new are the same tab, it ends up re-added.
                if (oldTab != null) {
                    oldTab.mTab.removeObserver(tabObserver);
                }
                if (newTab != null) {
                    newTab.mTab.addObserver(tabObserver);
                    break;
                }
                break;
            default:
                CustomTabMenuTabProvider customTabMenuTabProvider = (CustomTabMenuTabProvider) this.mTabChangeObserver;
                // A tab equal to the previously reported one is not re-applied. The provider gets
                // null instead, as it does for a null tab.
                if (newTab != null && !newTab.equals((StandaloneTab) this.mListener)) {
                    customTabMenuTabProvider.applyTab(newTab);
                } else {
                    customTabMenuTabProvider.applyTab(null);
                }
                // Remembered so the next call can compare against it.
                this.mListener = newTab;
                break;
        }
    }
}
