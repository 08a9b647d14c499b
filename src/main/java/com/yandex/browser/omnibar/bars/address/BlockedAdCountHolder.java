/*
 * Keeps the blocked-ad count for the active tab's title and exposes it through a stepped,
 * throttled counter. The constructor seeds the count from the title holder's active title. It then
 * subscribes to blocked-ad count changes, to active web contents changes and to activity
 * destruction. updateAdCount takes each new title and feeds its count to the counter. On destroy
 * the counter is stopped and reset to 0.
 */
package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.alicereader.AliceReaderInitHelper$2;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;

public final class BlockedAdCountHolder implements ActivityDestroy {
    public NavigationWaiter mNavigationObserver;
    public final BlockedAdCountHolder$ThrottledCount mCount;
    public ITitle mCurrentTitle;
    public final ObserverList mListeners;

    public final int getCount() {
        return (Integer) this.mCount.mValue;
    }

    public BlockedAdCountHolder(TitleHolder titleHolder, ActiveWebContents activeWebContents, ActivityCallbackDispatcher activityCallbackDispatcher) {
        // mCount must exist before updateAdCount below reads it.
        this.mCount = new BlockedAdCountHolder$ThrottledCount(this);
        this.mListeners = new ObserverList();
        updateAdCount(titleHolder.mActiveTitle);
        BlockedAdCountHolder$BlockedAdCountChangeListener listener = new BlockedAdCountHolder$BlockedAdCountChangeListener(this);
        ObserverList mBlockedAdCountChangeListeners = titleHolder.mBlockedAdCountChangeListeners;
        mBlockedAdCountChangeListeners.hasObserver(listener);
        mBlockedAdCountChangeListeners.addObserver(listener);
        activeWebContents.addObserver(new AliceReaderInitHelper$2(this, 1));
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        BlockedAdCountHolder$ThrottledCount throttledCount = this.mCount;
        // Marking every step done and removing the pending runnable stops further stepping before
        // the shown value is forced to 0.
        throttledCount.mCurrentStep = throttledCount.mStepCount;
        throttledCount.mFinalValue = 0;
        Runnable updateStepRunnable = throttledCount.mUpdateStepRunnable;
        if (updateStepRunnable != null) {
            throttledCount.mHandler.removeCallbacks(updateStepRunnable);
            throttledCount.mUpdateStepRunnable = null;
        }
        throttledCount.setImmediately(0);
    }

    public final void updateAdCount(ITitle title) {
        // A title change is detected by reference, not by equals.
        boolean titleChanged = this.mCurrentTitle != title;
        this.mCurrentTitle = title;
        // A missing title counts as 0 blocked ads.
        Integer count = this.mCurrentTitle != null ? this.mCurrentTitle.getBlockedAdCount() : 0;
        BlockedAdCountHolder$ThrottledCount throttledCount = this.mCount;
        throttledCount.set(count);
        // For a different title the value is applied at once through mApplyTask instead of waiting
        // on mExecutor.
        if (titleChanged) {
            throttledCount.mExecutor.cancel();
            throttledCount.mApplyTask.run();
        }
    }
}
