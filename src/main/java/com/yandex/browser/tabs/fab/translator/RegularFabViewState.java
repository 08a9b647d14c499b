/*
 * Keeps the attached flag for the regular translator button and ties that state to scroll
 * observation and a delayed hide. onAttached with a nonzero mode animates initialization through
 * ShowHideHelper. With mode 0 it sets the view GONE (8) and starts observing scroll.
 * initAfterReplacement starts observing, marks the helper as showing and schedules a hide three
 * seconds later. prepareToBeReplaced and onDetached undo this identically by removing the observer
 * and clearing every pending handler message.
 */
package com.yandex.browser.tabs.fab.translator;

import android.os.Handler;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tablist.view.MergedAnimatorListener;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.FabScrollTracker;
import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.browser.tabs.fab.ShowHideHelperProvider;
import com.yandex.chatlist.UtilsKt;

public final class RegularFabViewState implements FabViewState {
    public boolean mAttached;
    public final RegularFabViewState$FabScrollObserver mFabScrollObserver = new RegularFabViewState$FabScrollObserver(this, 0);
    public final FabScrollTracker mFabScrollTracker;
    public final Handler mHandler;
    public final TabLoadHandlerRunnable mHideTask;
    public final ShowHideHelper mShowHideHelper;
    public final FabTranslatorViewProvider mViewProvider;

    public RegularFabViewState(ShowHideHelperProvider showHideHelperProvider, FabScrollTracker fabScrollTracker, FabTranslatorViewProvider fabTranslatorViewProvider) {
        ShowHideHelper showHideHelper = showHideHelperProvider.mTranslatorShowHideHelper;
        UtilsKt.assertNotNull(showHideHelper, "ShowHideHelper is null");
        this.mShowHideHelper = showHideHelper;
        this.mFabScrollTracker = fabScrollTracker;
        this.mViewProvider = fabTranslatorViewProvider;
        this.mHandler = new Handler();
        // The hide task wraps the show/hide helper and is only posted from postHideTask.
        this.mHideTask = new TabLoadHandlerRunnable(this.mShowHideHelper, 9);
    }

    @Override
    public void onAttached(int resetAnimationMode, PushTokenHistograms translatorDelegate) {
        // The scroll observer is added only in the mode 0 branch.
        if (resetAnimationMode != 0) {
            this.mShowHideHelper.animateInitialization(resetAnimationMode, new MergedAnimatorListener(this, 8));
        } else {
            this.mViewProvider.getView().setVisibility(8);
            this.mFabScrollTracker.addObserver(this.mFabScrollObserver);
        }
        this.mAttached = true;
    }

    public void postHideTask() {
        // Removing before posting leaves at most one hide pending, so each call restarts the full
        // 3000 ms delay.
        this.mHandler.removeCallbacks(this.mHideTask);
        this.mHandler.postDelayed(this.mHideTask, 3000L);
    }

    @Override
    public void prepareToBeReplaced() {
        this.mFabScrollTracker.removeObserver(this.mFabScrollObserver);
        // Passing null clears every callback on this handler, including a pending hide task.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mAttached = false;
    }

    @Override
    public boolean isAttached() {
        return this.mAttached;
    }

    @Override
    public void initAfterReplacement(PushTokenHistograms translatorDelegate) {
        this.mFabScrollTracker.addObserver(this.mFabScrollObserver);
        // The helper is marked showing directly, with no show animation.
        this.mShowHideHelper.mIsShowing = true;
        postHideTask();
        this.mAttached = true;
    }

    @Override
    public void onClick(TabLoadHandlerRunnable fabOnClickCallback) {
        fabOnClickCallback.run();
    }

    @Override
    public void onDetached() {
        this.mFabScrollTracker.removeObserver(this.mFabScrollObserver);
        this.mHandler.removeCallbacksAndMessages(null);
        this.mAttached = false;
    }
}
