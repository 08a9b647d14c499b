/*
 * Tracks whether a welcome tab is open and exposes that state as LiveData starting at false. The
 * constructor creates the tab observer and registers a destroy listener with the activity
 * dispatcher. stopTracking undoes the tracking state.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContentsObserver;

public final class WelcomeTabOpenObservable {
    public final MutableLiveData isOpened;

    public final Optional histogramRecorder;
    public final WelcomeTabOpenObservable$TabObserver tabsObserver;
    public final TabNavigationEvents tabNavigationEvents;

    /**
     * Current welcome tab, or null when nothing is tracked; stopTracking clears it.
     */
    public BaseTabController _welcomeTab;
    public NavigationWaiter firstFrameObserver;

    public WelcomeTabOpenObservable(ActivityCallbackDispatcher activityCallbackDispatcher, TabNavigationEvents tabNavigationEvents, Optional optional) {
        this.tabNavigationEvents = tabNavigationEvents;
        this.histogramRecorder = optional;
        this.isOpened = new MutableLiveData(Boolean.FALSE);
        this.tabsObserver = new WelcomeTabOpenObservable$TabObserver(this);
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 7));
    }

    /**
     * Resets isOpened, detaches the first-frame observer by observing null, drops both references
     * and unregisters the tab observer. A null firstFrameObserver is skipped, so a call with
     * nothing tracked only resets the state and unregisters.
     */
    public final void stopTracking() {
        this.isOpened.setValue(Boolean.FALSE);
        WebContentsObserver firstFrameObserver = this.firstFrameObserver;
        if (firstFrameObserver != null) {
            firstFrameObserver.observe(null);
        }
        this.firstFrameObserver = null;
        this._welcomeTab = null;
        this.tabNavigationEvents.removeObserver(this.tabsObserver);
    }
}
