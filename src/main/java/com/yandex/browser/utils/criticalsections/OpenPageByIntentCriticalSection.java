/*
 * Keeps a critical section open in the CriticalSectionsManager from start until stop. start opens
 * the section under an id fixed at construction, registers a tab navigation observer over the
 * active tab holder and an activation listener, and posts a 30-second timeout. stop ends the
 * section and undoes each registration. stop runs when the timeout fires, when the activity is
 * destroyed, or when a caller invokes it.
 */
package com.yandex.browser.utils.criticalsections;

import androidx.room.TransactorAppKt;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.TabNavigationObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.ui.MergedTabObserver;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public class OpenPageByIntentCriticalSection implements ActivityDestroy {
    public final TabNavigationEvents mTabNavigationEvents;
    public final ActiveTabHolder mActiveTab;

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final Activator mActivator;
    public final ActivityHandler mHandlerHolder;
    /**
     * Obtained once from getUniqueId(1, sectionName), so the start and end calls always refer to
     * the same section.
     */
    public final int mSectionId;

    /**
     * Set to null by stop after mChromiumTabObserver is detached; a null value means there is no
     * tab to detach from.
     */
    public ChromiumTab mChromiumTab;
    /**
     * A new observer is created on each start and cleared on stop, so the null check in stop tells
     * whether there is one to remove.
     */
    public TabNavigationObserver mTabObserver;

    public final MergedTabObserver mChromiumTabObserver = new MergedTabObserver(this, 11);

    public final YtpActivationListener$ActivationHandler mActivationListener = new YtpActivationListener$ActivationHandler(this, 8);

    /**
     * Fires only if stop has not removed it within 30000 ms of start, so the section cannot stay
     * open indefinitely.
     */
    public final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public OpenPageByIntentCriticalSection(TabNavigationEvents tabNavigationEvents,
                                    CriticalSectionsManager criticalSectionsManager,
                                    Activator activator,
                                    ActivityHandlerImpl handler,
                                    ActiveTabHolder activeTab,
                                    ActivityCallbackDispatcher callbackDispatcher,
                                    String sectionName) {
        mTabNavigationEvents = tabNavigationEvents;
        mCriticalSectionsManager = criticalSectionsManager;
        mActivator = activator;
        mHandlerHolder = handler;
        mActiveTab = activeTab;
        mSectionId = criticalSectionsManager.getUniqueId(1, sectionName);
        // This registration is what makes onActivityDestroy, and through it stop, run when the
        // activity goes away.
        callbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        stop();
    }

    public void start() {
        TransactorAppKt.startSilently(mCriticalSectionsManager, mSectionId);
        mTabObserver = new TabNavigationObserver(this, mActiveTab);
        mTabNavigationEvents.addObserver(mTabObserver, true);
        mActivator.addActivationListener(mActivationListener);
        mHandlerHolder.getHandler().postDelayed(mTimeoutRunnable, 30000L);
    }

    public void stop() {
        TransactorAppKt.endSilently(mCriticalSectionsManager, mSectionId);
        // Because of the null checks, a second stop, for example from the timeout and then from
        // destruction, skips both observer removals.
        if (mTabObserver != null) {
            mTabNavigationEvents.removeObserver(mTabObserver);
            mTabObserver = null;
        }
        if (mChromiumTab != null) {
            mChromiumTab.removeObserver(mChromiumTabObserver);
            mChromiumTab = null;
        }
        mActivator.removeActivationListener(mActivationListener);
        // Removing the pending timeout keeps a direct stop from running again 30 seconds later.
        mHandlerHolder.getHandler().removeCallbacks(mTimeoutRunnable);
    }
}
