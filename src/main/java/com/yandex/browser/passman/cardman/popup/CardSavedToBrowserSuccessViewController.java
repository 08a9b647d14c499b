/*
 * Runs the "saved to browser" step of the card-save popup. When mCanSaveToYandex is set,
 * onViewShown posts a task built from this controller to run on the UI thread after 2000 ms. A
 * back press or a click through CardSavedToBrowserSuccessClickListener disarms that task before it
 * fires, and each of them uses the callback at most once.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Lazy;

public final class CardSavedToBrowserSuccessViewController implements SaveCardViewController {
    public final BaseBrowserActivity mContext;
    public final Lazy<CardSavedResultViewProvider> mViewProvider;
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public CancellableSaveCardCallback mSaveCardCallback;
    /**
     * The delayed task posted by onViewShown, or null when none is pending.
     */
    public CancelableRunnable mHideTask;
    public int mSaveCardFlow;
    /**
     * Gates the delayed task: while false, onViewShown schedules nothing.
     */
    public boolean mCanSaveToYandex;

    public CardSavedToBrowserSuccessViewController(BaseBrowserActivity activity,
                                                   Lazy<CardSavedResultViewProvider> viewProvider,
                                                   CardmanBasePopupControllerImpl cardmanBasePopupController) {
        mContext = activity;
        mViewProvider = viewProvider;
        mCardmanBasePopupController = cardmanBasePopupController;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }

    @Override
    public void onBackPressed() {
        // The delayed task is disarmed first, so it cannot run after the user has left the step.
        if (mHideTask != null) {
            mHideTask.mRunnable = null;
            mHideTask = null;
        }
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardAbandoned();
            mSaveCardCallback = null;
        }
    }

    @Override
    public int getSwitchAnimation() {
        return 2;
    }

    @Override
    public void onViewShown() {
        // Without the Yandex save option the step stays until the user acts.
        if (!mCanSaveToYandex) {
            return;
        }
        // A view shown twice would otherwise leave two tasks queued; the old one is emptied so
        // only the newest can act.
        if (mHideTask != null) {
            mHideTask.mRunnable = null;
            mHideTask = null;
        }
        mHideTask = new CancelableRunnable(new PassmanFragmentController$$ExternalSyntheticLambda0(this, 26));
        // Example: shown at time t, the task runs on the UI thread at t + 2000 ms unless a back
        // press or a click clears its runnable first.
        YPay.postOnUiThreadDelayed(mHideTask, 2000L);
    }
}
