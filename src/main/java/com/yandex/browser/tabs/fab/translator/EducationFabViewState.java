/*
 * The educational state of the translator fab. On attach, it shows an extended fab whose text is a
 * localized suggestion built from the target language. It may also queue a reset task with the
 * translator UI delegate. prepareToBeReplaced and onDetached perform the same teardown: they reset
 * an expanded fab, cancel and drop any pending animator, stop observing the scroll tracker, clear
 * handler callbacks and mark the state detached. Clicks collapse the fab and pass the supplied
 * callback along.
 */
package com.yandex.browser.tabs.fab.translator;

import J.N;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.os.Handler;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.ExpandHelper;
import com.yandex.browser.tabs.fab.FabScrollTracker;
import com.yandex.browser.tabs.moderntranslator.TranslatorUIDelegate;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

/**
 * Educational state of fab translator.
 * Shows an extended fab with a translation suggestion and collapses it
 * on scroll or after a delay.
 */
public final class EducationFabViewState implements FabViewState {
    /**
     * Created with this and 0; teardown removes this exact instance from mFabScrollTracker, so it
     * must not be replaced.
     */
    public final EducationFabViewState$CollapseTrigger mCollapseTrigger = new EducationFabViewState$CollapseTrigger
            (this, 0);
    public final FabScrollTracker mFabScrollTracker;
    public final DecoderResult mEducationModeController;
    public final Resources mResources;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which must have one.
     */
    public final Handler mHandler;
    /**
     * Set true at the end of onAttached and false by either teardown method; isAttached returns
     * it.
     */
    public boolean mAttached;
    public FabStateSwitcher mSwitcher;

    /**
     * Constructor.
     *
     * @param fabTranslatorController Holder of the education mode controller
     * @param fabScrollTracker        Fab scroll tracker
     * @param resources               Resources
     */
    public EducationFabViewState(final CallbackHolder fabTranslatorController,
                                 final FabScrollTracker fabScrollTracker,
                                 final Resources resources) {
        // The holder's callback is cast to the controller type, and the assert carries a message
        // naming it.
        DecoderResult callback = (DecoderResult) fabTranslatorController.callback;
        UtilsKt.assertNotNull(
                callback,
                "EducationModeController is null"
        );
        mEducationModeController = callback;
        mFabScrollTracker = fabScrollTracker;
        mResources = resources;
        mHandler = new Handler();
    }

    /**
     * No setup is needed when this state replaces another.
     */
    @Override
    public final void initAfterReplacement(final PushTokenHistograms state) {
    }

    @Override
    public final void prepareToBeReplaced() {
        final DecoderResult controller = mEducationModeController;
        // Reset runs only if the fab is currently expanded.
        if (((ExpandHelper) controller.erasures).isFabExpanded()) {
            ((ExpandHelper) controller.erasures).reset();
        }
        // Listeners are removed before cancel, since cancelling an AnimatorSet notifies its
        // listeners with cancel and end callbacks.
        final Animator other = (AnimatorSet) controller.other;
        if (other != null) {
            other.removeAllListeners();
            ((AnimatorSet) controller.other).cancel();
            // Clearing the field makes a second teardown skip this block.
            controller.other = null;
        }
        final FabScrollTracker fabScrollTracker = mFabScrollTracker;
        final EducationFabViewState$CollapseTrigger collapseTrigger = mCollapseTrigger;
        fabScrollTracker.removeObserver(collapseTrigger);
        // A null token removes every pending callback and message posted to this handler.
        mHandler.removeCallbacksAndMessages(null);
        mAttached = false;
    }

    @Override
    public final void onAttached(final int direction, final PushTokenHistograms state) {
        // The target language fills the placeholder in bro_fab_translate_suggest.
        final Object[] formatArgs = {state.getTargetLang()};
        final String text = mResources.getString(R.string.bro_fab_translate_suggest, formatArgs);
        // The lambda is built from this and 2.
        mEducationModeController.showExtendedFab(new EducationFabViewState$$ExternalSyntheticLambda0(this, 2), text);
        final EducationFabViewState$ResetTask translatorUIDelegate =
                new EducationFabViewState$ResetTask(mEducationModeController);
        FabTranslatorController fabTranslatorController =
                ((FabTranslatorController) state.histograms);
        final TranslatorUIDelegate delegate = fabTranslatorController.mTranslateTabBinding.mTranslatorDelegate;
        // The reset task is queued only when a delegate exists and the native check on it returns
        // true; it is stored under key 0.
        if (delegate != null && N.M5MAP_8w(delegate.mNativeTranslatorUIDelegate, delegate)) {
            delegate.mPendingResetTasks.put(0, translatorUIDelegate);
        }
        mAttached = true;
    }

    @Override
    public final void onDetached() {
        // Identical teardown to prepareToBeReplaced, so detaching and replacement leave the
        // controller, tracker and handler in the same state.
        final DecoderResult controller = mEducationModeController;
        if (((ExpandHelper) controller.erasures).isFabExpanded()) {
            ((ExpandHelper) controller.erasures).reset();
        }
        final Animator other = (AnimatorSet) controller.other;
        if (other != null) {
            other.removeAllListeners();
            ((AnimatorSet) controller.other).cancel();
            controller.other = null;
        }
        final FabScrollTracker fabScrollTracker = mFabScrollTracker;
        final EducationFabViewState$CollapseTrigger collapseTrigger = mCollapseTrigger;
        fabScrollTracker.removeObserver(collapseTrigger);
        mHandler.removeCallbacksAndMessages(null);
        mAttached = false;
    }

    @Override
    public final void onClick(final TabLoadHandlerRunnable onClick) {
        // Delegates to the controller, which receives the click callback.
        mEducationModeController.collapseFab(onClick);
    }

    @Override
    public final boolean isAttached() {
        return mAttached;
    }

    @Override
    public final void setSwitcher(final FabStateSwitcher switcher) {
        // Stored only; nothing shown here reads it.
        mSwitcher = switcher;
    }
}
