/*
 * Keeps one RenderProcessTracker$Observer per ChromiumTab in mObserverMap and flips each
 * observer's mActivityRunning flag as the activity pauses and resumes with native. The constructor
 * first builds observers for every tab the adapter already holds. It then registers a
 * RenderProcessTrackerTabObserver for navigation events and adds itself as an activity listener.
 */
package com.yandex.browser.tabs;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import java.util.HashMap;
import java.util.Iterator;


public final class RenderProcessTracker implements ActivityCreateWithNative, ActivityPauseResumeWithNative {
    /**
     * Raw map keyed by ChromiumTab, with each value its RenderProcessTracker$Observer.
     */
    public final HashMap mObserverMap = new HashMap();

    public RenderProcessTracker(TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModelAdapter, ActivityCallbackDispatcher activityCallbackDispatcher) {
        Iterator it = tabModelAdapter.allTabs().iterator();
        while (it.hasNext()) {
            ChromiumTab chromiumTabForController = ChromiumTabs.getChromiumTabForController((TabController) it.next());
            // Controllers with no ChromiumTab are skipped, and an existing entry is never
            // replaced, so a tab listed twice still gets one observer.
            if (chromiumTabForController != null && ((RenderProcessTracker$Observer) this.mObserverMap.get(chromiumTabForController)) == null) {
                this.mObserverMap.put(chromiumTabForController, new RenderProcessTracker$Observer(this, chromiumTabForController));
            }
        }
        tabNavigationEvents.addObserver(new RenderProcessTrackerTabObserver(this), true);
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Creation needs no work here.
     */
    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Every observer tracked at pause time is marked not running.
        Iterator it = this.mObserverMap.values().iterator();
        while (it.hasNext()) {
            ((RenderProcessTracker$Observer) it.next()).mActivityRunning = false;
        }
    }

    @Override
    public final void onActivityResumeWithNative() {
        // Every observer in the map at resume time is marked running again.
        Iterator it = this.mObserverMap.values().iterator();
        while (it.hasNext()) {
            ((RenderProcessTracker$Observer) it.next()).mActivityRunning = true;
        }
    }
}
