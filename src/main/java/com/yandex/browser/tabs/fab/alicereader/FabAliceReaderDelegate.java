/*
 * Connects the reader's playback states to a floating action button by reading and writing the
 * shared view controller's fields directly. init wires the views and listeners once and posts a
 * delayed show. reset undoes that show, so a later init posts it again. The playing and paused
 * states swap the button image and its accessibility description, and keep the button pinned only
 * when a feature parameter asks for it. The stopped and disabled states unpin it. Click callbacks
 * log the action the click starts, and warmUpView asks for the layout to be inflated at idle time.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.animation.AnimatorSet;
import android.util.SparseArray;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.tabs.alicereader.AliceReaderDelegate;
import com.yandex.browser.tabs.fab.ExpandHelper;
import com.yandex.browser.tabs.fab.FabScrollTracker;
import com.yandex.browser.tabs.fab.TouchInterceptorLayout;
import com.yandex.yazeka.R;

import java.util.HashSet;

public final class FabAliceReaderDelegate implements AliceReaderDelegate {
    public final FabAliceReaderViewController viewController;
    public final FabAliceReaderReporter readerReporter;
    /**
     * Read once at construction. It is false whenever ALICE_READER is disabled, whatever the
     * parameter holds.
     */
    public final boolean alwaysShowOnPlayPause;

    public FabAliceReaderDelegate(FabAliceReaderViewController viewController,
                                  FabAliceReaderReporter readerReporter) {
        this.viewController = viewController;
        this.readerReporter = readerReporter;

        alwaysShowOnPlayPause = Features.ALICE_READER.isEnabled()
                && Features.ALICE_READER.getBooleanParam("always_show_on_play_pause");
    }

    @Override
    public void init() {
        FabAliceReaderViewProvider viewProvider = viewController.mViewProvider;
        // reset never clears mFabInited, so across repeated init/reset cycles the views are
        // registered and their listeners are attached only on the first call.
        if (!viewController.mFabInited) {
            TouchInterceptorLayout view = (TouchInterceptorLayout) viewProvider.getView();
            viewController.mAccessibilityManagerController.addView(view, ViewGroupType.TAB);
            view.setTouchController(viewController.mViewTouchController);
            // The button and the text view get the same listener classes, built with different
            // index arguments, so a tap or long press on either one reaches the controller.
            viewProvider.getButtonView()
                    .setOnClickListener(new FabAliceReaderViewController$$ExternalSyntheticLambda5(viewController, 0));
            viewProvider.getTextView()
                    .setOnClickListener(new FabAliceReaderViewController$$ExternalSyntheticLambda5(viewController, 1));
            viewProvider.getButtonView()
                    .setOnLongClickListener(new FabAliceReaderViewController$$ExternalSyntheticLambda7(viewController, 0));
            viewProvider.getTextView()
                    .setOnLongClickListener(new FabAliceReaderViewController$$ExternalSyntheticLambda7(viewController, 1));
            viewController.setImageHeadphones();
            viewController.mFabInited = true;
        }
        if (!viewController.mFabAddedToContainer) {
            // The flag is set before posting, so a second init during the delay does not post the
            // show twice. reset clears the flag again.
            viewController.mFabAddedToContainer = true;
            // The FAB appears only after the configured delay.
            viewController.mHandler.postDelayed(
                    new FabAliceReaderViewController$$ExternalSyntheticLambda0(viewController, 3),
                    viewController.mFabShowDelayMs);
        }
    }

    @Override
    public void reset() {
        if (viewController.mFabAddedToContainer) {
            FabScrollTracker fabScrollTracker = viewController.mFabScrollTracker;
            fabScrollTracker.removeObserver(viewController.mFabScrollObserver);
            fabScrollTracker.removeObserver(viewController.mCollapseTrigger);
            DecoderResult educationModeController = viewController.mEducationModeController;
            ExpandHelper expandHelper = (ExpandHelper) educationModeController.erasures;
            // Collapses an expanded FAB before it is removed, so it is not left in the expanded
            // state.
            if (expandHelper.isFabExpanded()) {
                expandHelper.reset();
            }
            AnimatorSet animator = (AnimatorSet) educationModeController.other;
            if (animator != null) {
                // Listeners are removed before cancel, because AnimatorSet.cancel notifies its
                // listeners of cancel and end. Clearing the field afterwards lets a later run
                // start fresh.
                animator.removeAllListeners();
                animator.cancel();
                educationModeController.other = null;
            }
            // A null token drops every pending runnable on this handler, including the delayed
            // show posted by init. A reset inside that delay therefore keeps the FAB from
            // appearing later.
            viewController.mHandler.removeCallbacksAndMessages(null);
            viewController.mFabContainerViewController.removeFab(viewController.mFabAliceReader);
            viewController.mFabAddedToContainer = false;
        }
    }

    @Override
    public void setListener(PipVideoOverlayHolderImpl$1 listener) {
        viewController.mViewDelegate = listener;
    }

    @Override
    public void warmUpView() {
        FabAliceReaderViewProvider viewProvider = viewController.mViewProvider;
        // Does nothing once the provider reports its view as prepared.
        if (!viewProvider.isViewPrepared()) {
            WebView inflaterPool = viewProvider.mAsyncViewInflaterPool;
            HashSet container = (HashSet) inflaterPool.container;
            HashSet controller = (HashSet) inflaterPool.controller;
            // Schedules inflation of the layout unless it is already inflated or requested.
            if (((SparseArray) inflaterPool.delegate).indexOfKey(R.layout.bro_fab_alice_reader) < 0
                    && !controller.contains(R.layout.bro_fab_alice_reader)
                    && !container.contains(R.layout.bro_fab_alice_reader)) {
                // When the id is already in the loadingTask set, it is only added to container,
                // and no new task is scheduled.
                if (((HashSet) inflaterPool.loadingTask).contains(R.layout.bro_fab_alice_reader)) {
                    container.add(R.layout.bro_fab_alice_reader);
                    return;
                }
                controller.add(R.layout.bro_fab_alice_reader);
                // A pool holds at most one idle task, stored in callbacks. Later requests just add
                // their id to controller and rely on the task that already exists.
                if (inflaterPool.callbacks == null) {
                    FabAliceReaderDelegate$InflateIdleTask inflateTask = new FabAliceReaderDelegate$InflateIdleTask(inflaterPool);
                    inflaterPool.callbacks = inflateTask;
                    ((ActivityIdleTaskScheduler) inflaterPool.reporter).addTask(inflateTask);
                }
            }
        }
    }

    @Override
    public void onPlayingState() {
        // Records the current image code next to the image itself, which here is the pause icon
        // because audio is playing.
        viewController.mButtonImage = 2;
        FabAliceReaderViewProvider viewProvider = viewController.mViewProvider;
        viewProvider.getButtonView()
                .setImageResource(viewController.mThemeController.mCurrentTheme.mStrategy.getFabStrategy()
                        .getAliceReaderFabImagePauseResId());
        viewProvider.getView()
                .setContentDescription(viewController.mActivity.getString(R.string.bro_fab_alice_reader_descr_pause));
        // While playing or paused, the FAB stays pinned only if the feature parameter was set.
        viewController.setShowAlways(alwaysShowOnPlayPause);
    }

    @Override
    public void onPausedState() {
        viewController.mButtonImage = 3;
        FabAliceReaderViewProvider viewProvider = viewController.mViewProvider;
        viewProvider.getButtonView()
                .setImageResource(viewController.mThemeController.mCurrentTheme.mStrategy.getFabStrategy()
                        .getAliceReaderFabImagePlayResId());
        viewProvider.getView()
                .setContentDescription(viewController.mActivity.getString(R.string.bro_fab_alice_reader_descr_play));
        viewController.setShowAlways(alwaysShowOnPlayPause);
    }

    @Override
    public void onStoppedState() {
        // Stopping restores the headphones icon and always unpins, whatever the feature parameter
        // says.
        viewController.setImageHeadphones();
        viewController.setShowAlways(false);
    }

    @Override
    public void onDisabledState() {
        // Unlike stopped, this leaves the icon and description as they are.
        viewController.setShowAlways(false);
    }

    @Override
    public void onPlayingClicked() {
        // The logged name is the action the click performs, so a click while playing logs pause.
        readerReporter.logClick("pause");
    }

    @Override
    public void onPausedClicked() {
        readerReporter.logClick("resume");
    }

    @Override
    public void onStoppedClicked() {
        readerReporter.logClick("start");
        DecoderResult educationModeController = viewController.mEducationModeController;
        String preferenceKey = educationModeController.ecLevel;
        // The pre-increment updates the in-memory counter first and passes the new value. A count
        // of 2 becomes 3, and 3 is written under the key held in ecLevel. Only clicks in the
        // stopped state advance the counter.
        CommonPreferences.setInt(++educationModeController.symbologyModifier, preferenceKey);
    }
}
