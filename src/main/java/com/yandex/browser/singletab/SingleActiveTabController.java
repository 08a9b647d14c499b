/*
 * Keeps at most one active StandaloneTab for an activity and registers for lifecycle callbacks
 * through the dispatcher. Pause and resume are forwarded to the active tab and remembered in
 * mResumed, so a tab installed later is resumed only while the activity is resumed. setActiveTab
 * swaps the tab in the layout view and the notifications controller, notifies observers, then
 * pauses and destroys the old tab and resumes the new one. Destroying the activity clears the tab,
 * which destroys it.
 */
package com.yandex.browser.singletab;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.notifications.StandaloneNotificationsController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class SingleActiveTabController implements ActivityCreateWithNative, ActivityPauseResumeWithNative, ActivityDestroy {
    public StandaloneTab mActiveTab;
    public final StandaloneNotificationsController mNotificationsController;
    public final ObserverList mObserverList = new ObserverList();
    public boolean mResumed;
    /**
     * Created once and reused; each notification round must rewind it first.
     */
    public final ObserverList$ObserverListIterator mRewindableIterator = this.mObserverList.rewindableIterator();
    public final SingleTabLayoutView mSingleTabLayoutView;

    public SingleActiveTabController(SingleTabLayoutView singleTabLayoutView, StandaloneNotificationsController notificationsController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mSingleTabLayoutView = singleTabLayoutView;
        this.mNotificationsController = notificationsController;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onActivityPauseWithNative() {
        this.mResumed = false;
        StandaloneTab standaloneTab = this.mActiveTab;
        if (standaloneTab != null) {
            standaloneTab.onPause();
        }
    }

    @Override
    public final void onActivityResumeWithNative() {
        this.mResumed = true;
        StandaloneTab standaloneTab = this.mActiveTab;
        if (standaloneTab != null) {
            standaloneTab.onResume();
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Clearing the tab pauses (if resumed) and destroys the current tab through the normal
        // swap path.
        setActiveTab(null);
    }

    public final void setActiveTab(StandaloneTab standaloneTab) {
        // Setting the same instance again is a no-op, with no observer calls and no destroy.
        if (this.mActiveTab != standaloneTab) {
            this.mSingleTabLayoutView.setActiveTab(standaloneTab);
            this.mNotificationsController.setTab(standaloneTab != null ? standaloneTab.mTab : null);
            StandaloneTab standaloneTab2 = this.mActiveTab;
            this.mActiveTab = standaloneTab;
            ObserverList$ObserverListIterator rewindableIterator = this.mRewindableIterator;
            rewindableIterator.rewind();
            while (rewindableIterator.hasNext()) {
                ((SingleActiveTabController$Observer) rewindableIterator.next()).onActiveTabChanged(standaloneTab2, this.mActiveTab);
            }
            // The old tab is destroyed only after observers have seen it, and is paused first only
            // if the activity is resumed, matching the onResume it received earlier.
            if (standaloneTab2 != null) {
                if (this.mResumed) {
                    standaloneTab2.onPause();
                }
                standaloneTab2.destroyTab();
            }
            standaloneTab2 = this.mActiveTab;
            // While paused, the new tab is not resumed here; onActivityResumeWithNative resumes it
            // later.
            if (standaloneTab2 != null && this.mResumed) {
                standaloneTab2.onResume();
            }
        }
    }
}
