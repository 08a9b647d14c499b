/*
 * Drives the Alice reader floating action button on a tab. It turns ALICE_READER feature
 * parameters into timing values, keeps the button background and icon in step with the browser
 * theme, and decides when the button is hidden. The constructor reads most parameters once, sets a
 * flag on the shared FabScrollTracker, subscribes to theme updates and registers a
 * FabShowHideListener with the ShowHideHelper. Hiding runs through one Handler and the single
 * mHideTask runnable: postHideTask schedules it, while setShowAlways(true) and the hidden callback
 * cancel it. The action and click helper classes read and write this controller's public fields
 * directly.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.BaseFabViewProvider;
import com.yandex.browser.tabs.fab.FabScrollTracker;
import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.browser.tabs.fab.ShowHideHelperProvider;
import com.yandex.browser.tabs.fab.container.FabContainerOnTabViewTouchController;
import com.yandex.browser.tabs.fab.container.FabContainerViewController;
import com.yandex.browser.tabs.fab.container.FabRightContainerOnTabViewController;
import com.yandex.browser.tabs.fab.translator.EducationFabViewState$CollapseTrigger;
import com.yandex.browser.tabs.fab.translator.RegularFabViewState$FabScrollObserver;
import com.yandex.browser.theme.strategies.fab.FabStrategy;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class FabAliceReaderViewController {
    /**
     * These defaults apply only when ALICE_READER is off. The seconds are multiplied by 1000 and
     * truncated to milliseconds, so 4.0 gives 4000 ms.
     */
    private static final double DEFAULT_COLLAPSE_TIMEOUT_SEC = 4.0;
    private static final double DEFAULT_HIDE_TIMEOUT_SEC = 3.0;
    private static final double DEFAULT_SHOW_TIMEOUT_SEC = 0.25;
    public final Activity mActivity;
    public final FabAliceReaderReporter mReaderReporter;
    public final ActiveWebContents mActiveWebContents;
    public final long mFabShowDelayMs;
    public final boolean mIsInitializeWithAnimationEnabled;
    public final DecoderResult mEducationModeController;
    public final long mCollapseDelayMs;
    public final FabScrollTracker mFabScrollTracker;
    public final FabContainerOnTabViewTouchController mViewTouchController;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final ShowHideHelper mShowHideHelper;
    public final FabAliceReaderViewProvider mViewProvider;
    public final AlertDialogBuilder mFabAliceReader;
    /**
     * A Handler with no Looper argument binds to the constructing thread's Looper, so every posted
     * hide or collapse task runs on that thread.
     */
    public final Handler mHandler = new Handler();
    /**
     * Chooses the icon that applyTheme restores: 1 is headphones, 2 is pause and 3 is play. Any
     * other value, including the initial 0, leaves the icon untouched.
     */
    public int mButtonImage;
    public boolean mFabInited = false;

    public final FabRightContainerOnTabViewController mFabContainerViewController;

    public boolean mFabAddedToContainer = false;
    public final EducationFabViewState$CollapseTrigger
            mCollapseTrigger = new EducationFabViewState$CollapseTrigger(this, 1);
    public final RegularFabViewState$FabScrollObserver
            mFabScrollObserver = new RegularFabViewState$FabScrollObserver(this, 1);
    public final SwitchThemeController mThemeController;
    public final TabLoadHandlerRunnable mHideTask;
    public PipVideoOverlayHolderImpl$1 mViewDelegate;
    /**
     * While this is true the hide task stays cancelled and action 0 does not reschedule it. It is
     * changed through setShowAlways.
     */
    public boolean mShowAlways = false;

    public FabAliceReaderViewController(FabAliceReaderViewProvider viewProvider,
                                        FabRightContainerOnTabViewController fabController,
                                        FabContainerOnTabViewTouchController viewTouchController,
                                        FabScrollTracker fabScrollTracker,
                                        ShowHideHelperProvider showHideHelperProvider,
                                        CallbackHolder holder,
                                        SwitchThemeController themeController,
                                        YandexBrowserMainActivity activity,
                                        FabAliceReaderReporter readerReporter,
                                        AccessibilityManagerController accessibilityManagerController,
                                        ActiveWebContents activeWebContents) {
        mViewProvider = viewProvider;
        mFabContainerViewController = fabController;
        mViewTouchController = viewTouchController;
        mFabScrollTracker = fabScrollTracker;
        mActiveWebContents = activeWebContents;
        Feature fabShowOnScrollDown = Features.ALICE_READER;
        // The shared scroll tracker is configured here. The flag is true only when the feature is
        // enabled and its fab_show_on_scroll_down parameter is set.
        fabScrollTracker.mShouldShowOnScrollDown = fabShowOnScrollDown.isEnabled()
                && fabShowOnScrollDown.getBooleanParam("fab_show_on_scroll_down");

        ShowHideHelper aliceShowHideHelper = showHideHelperProvider.mAliceShowHideHelper;
        UtilsKt.assertNotNull(aliceShowHideHelper, "ShowHideHelper is null");
        mShowHideHelper = aliceShowHideHelper;
        mReaderReporter = readerReporter;
        mAccessibilityManagerController = accessibilityManagerController;
        DecoderResult educationModeController = (DecoderResult) holder.educationModeController;
        UtilsKt.assertNotNull(educationModeController, "EducationModeController is null");
        mEducationModeController = educationModeController;
        mThemeController = themeController;
        mActivity = activity;
        // This wrapper around the view provider is what the action runnable's default case hands
        // to the container's addFab.
        mFabAliceReader = new AlertDialogBuilder(mViewProvider);

        Feature param = Features.ALICE_READER;
        double collapseTimeoutSec = param.isEnabled()
                ? param.getDoubleParamUnchecked("fab_collapse_timeout")
                : DEFAULT_COLLAPSE_TIMEOUT_SEC;
        // This is read once, at construction. For example, an enabled feature's
        // fab_collapse_timeout of 1.5 gives 1500 ms, and the cast drops any fraction of a
        // millisecond.
        mCollapseDelayMs = (long) (collapseTimeoutSec * 1000);

        Feature feature = Features.ALICE_READER;
        double showTimeoutSec = feature.isEnabled()
                ? feature.getDoubleParamUnchecked("fab_show_timeout")
                : DEFAULT_SHOW_TIMEOUT_SEC;
        // The same conversion applies here: the default 0.25 s becomes 250 ms.
        mFabShowDelayMs = (long) (showTimeoutSec * 1000);

        // Because this reads the same ALICE_READER feature, it is false whenever the feature is
        // off, whatever the parameter holds.
        mIsInitializeWithAnimationEnabled = feature.isEnabled()
                && feature.getBooleanParam("initialize_with_animation");

        // Each theme change passes the new FAB strategy to applyTheme. Before the view is
        // prepared, that call does nothing.
        mThemeController.addOnThemeUpdateListener(
                (theme, isAnimated) -> applyTheme(theme.mStrategy.getFabStrategy())
        );

        // There is one hide runnable instance, so removeCallbacks cancels exactly what
        // postHideTask posted.
        mHideTask = new TabLoadHandlerRunnable(mShowHideHelper, 9);

        ((SingleIteratorObserverList) mShowHideHelper.mListeners).addObserver(new FabShowHideListener());
    }

    /**
     * Sets the background whenever the view is prepared, but sets the icon only for image codes 1
     * to 3. Before the view is prepared it returns without any change.
     */
    public final void applyTheme(FabStrategy fabStrategy) {
        if (!mViewProvider.isViewPrepared()) {
            return;
        }
        mViewProvider.getView().setBackgroundResource(fabStrategy.getAliceReaderFabBackgroundResId());
        if (mButtonImage == 1) {
            mViewProvider.getButtonView().setImageResource(fabStrategy.getAliceReaderFabImageHeadphonesResId());
            return;
        }
        if (mButtonImage == 2) {
            mViewProvider.getButtonView().setImageResource(fabStrategy.getAliceReaderFabImagePauseResId());
        } else if (mButtonImage == 3) {
            mViewProvider.getButtonView().setImageResource(fabStrategy.getAliceReaderFabImagePlayResId());
        }
    }

    /**
     * Restarts the hide countdown. Removing the pending task first keeps at most one hide queued,
     * so repeated calls push the hide later instead of stacking. Unlike the collapse and show
     * delays, fab_hide_timeout is re-read on every call; with the feature off the delay is 3000
     * ms.
     */
    public final void postHideTask() {
        mHandler.removeCallbacks(mHideTask);

        Feature feature = Features.ALICE_READER;
        double delaySeconds = feature.isEnabled()
                ? feature.getDoubleParamUnchecked("fab_hide_timeout")
                : DEFAULT_HIDE_TIMEOUT_SEC;

        mHandler.postDelayed(mHideTask, (long) (delaySeconds * 1000));
    }

    /**
     * Records image code 1 so that later theme changes keep the headphones icon. It then sets the
     * icon from the current theme and the matching accessibility description. This method does not
     * check isViewPrepared, so the view must already exist.
     */
    public final void setImageHeadphones() {
        mButtonImage = 1;
        mViewProvider.getButtonView().setImageResource(
                mThemeController.mCurrentTheme.mStrategy.getFabStrategy().getAliceReaderFabImageHeadphonesResId()
        );
        mViewProvider.getView().setContentDescription(mActivity.getString(R.string.bro_fab_alice_reader_descr_headphones));
    }

    /**
     * Does nothing when the value is unchanged. Turning it on cancels any pending hide and shows
     * the button at once. Turning it off schedules a hide only if the button is really showing, so
     * a detached button gets no hide task.
     */
    public final void setShowAlways(boolean show) {
        if (mShowAlways != show) {
            mShowAlways = show;
            ShowHideHelper helper = mShowHideHelper;
            if (show) {
                mHandler.removeCallbacks(mHideTask);
                helper.showFabInternal(true);
            } else {
                // The FAB counts as shown only while it is attached to the container view
                boolean isShowing = false;
                BaseFabViewProvider provider = (BaseFabViewProvider) helper.mFabViewProvider;
                if (provider.isViewPrepared()) {
                    FabContainerViewController container = (FabContainerViewController) helper.mFabContainerViewController;
                    View view = provider.getView();

                    ProgressBarViewProvider progressBarViewProvider = container.mViewProvider;
                    // The button counts as attached only when the container view is prepared and
                    // is the direct parent of the button view. Otherwise isShowing stays false,
                    // even if the helper's own flag is set.
                    if (progressBarViewProvider.isViewPrepared() && progressBarViewProvider.getContainerView() == view.getParent()) {
                        isShowing = helper.mIsShowing;
                    }
                }
                if (isShowing) {
                    postHideTask();
                }
            }
        }
    }

    /**
     * This listener is added to the ShowHideHelper's listener list in the constructor. It reaches
     * the handler and hide task through the outer controller instance.
     */
    public final class FabShowHideListener {
        public final FabAliceReaderViewController controller = FabAliceReaderViewController.this;

        // Once the FAB is hidden, a hide still queued has nothing left to do.
        public final void onFabHidden() {
            mHandler.removeCallbacks(mHideTask);
        }
    }
}
