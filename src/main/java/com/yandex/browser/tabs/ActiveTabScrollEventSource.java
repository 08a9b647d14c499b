/*
 * Holds the scroll tracking state of the active tab that its scroll-tracker observer and omnibox
 * collapse listener both read and reset. The constructor registers the scroll observer, adds a
 * collapse listener only when an omnibox collapse controller is present, seeds the state, takes
 * the non-incognito active tab and then registers an active-tab observer.
 */
package com.yandex.browser.tabs;

import android.content.res.Resources;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public final class ActiveTabScrollEventSource {
    /**
     * The tab whose scrolls produce events. It is null when there is none, and then no events are
     * sent.
     */
    public ChromiumTab mActiveTab;
    /**
     * Viewport height in pixels, or -1 when unknown. A change resets the baseline offset.
     */
    public int mActiveTabScrollExtent;
    /**
     * Baseline scroll offset that deltas are measured from, or -1 when not yet known.
     */
    public float mActiveTabScrollOffsetY;
    /**
     * Content height in physical pixels, or 0 when there is no page.
     */
    public int mActiveTabScrollRange;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Reciprocal of the display density. Example: density 3 gives about 0.333, so 900 px becomes
     * 300 dp.
     */
    public final float mPxToDp;

    public ActiveTabScrollEventSource(
            ActiveWebContentsScrollTracker activeWebContentsScrollTracker,
            Optional optional,
            TabNavigationEvents tabNavigationEvents,
            ActiveTabHolder activeTabHolder,
            Resources resources) {
        this.mPxToDp = 1.0f / resources.getDisplayMetrics().density;
        ((SingleIteratorObserverList) activeWebContentsScrollTracker
                .mDelegate
                .center)
                .addObserver(new ActiveTabScrollEventSource$ScrollTrackerObserver(this));
        OmniboxCollapseController omniboxCollapseController =
                (OmniboxCollapseController) optional.value;
        if (omniboxCollapseController != null) {
            omniboxCollapseController.addOmniboxCollapseListener(
                    new ActiveTabScrollCollapseListener(this));
        }
        BaseTabController notIncognitoValue = activeTabHolder.getNotIncognitoValue();
        // Starts in the same reset state that the collapse listener restores, so the first scroll
        // only sets a baseline.
        this.mActiveTabScrollOffsetY = -1.0f;
        this.mActiveTabScrollRange = 0;
        this.mActiveTabScrollExtent = -1;
        this.mActiveTab = notIncognitoValue == null ? null : notIncognitoValue.getChromiumTab();
        tabNavigationEvents.addObserver(new ActiveTabScrollEventSource$ActiveTabObserver(this), true);
    }
}
