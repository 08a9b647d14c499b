/*
 * Runs the "saving in progress" step of the card-save popup. It returns the view that its provider
 * builds lazily. On back press it reports the save as abandoned through the stored callback, then
 * drops the callback.
 */
package com.yandex.browser.passman.cardman.popup;

import android.app.Activity;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.yatagan.Lazy;

public final class CardSaveInProgressViewController implements SaveCardViewController {

    public final Activity mActivity;
    public final Lazy<CardSaveInProgressViewProvider> mViewProvider;
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public CancellableSaveCardCallback mSaveCardCallback;

    public CardSaveInProgressViewController(BaseBrowserActivity activity,
                                            Lazy<CardSaveInProgressViewProvider> viewProvider,
                                            CardmanBasePopupControllerImpl cardmanBasePopupController) {
        mActivity = activity;
        mViewProvider = viewProvider;
        mCardmanBasePopupController = cardmanBasePopupController;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }

    @Override
    public void onBackPressed() {
        // With no callback there is nothing to abandon, for example after an earlier back press
        // already cleared it.
        if (mSaveCardCallback == null) {
            return;
        }
        mSaveCardCallback.onSaveCardAbandoned();
        // Clearing the callback makes a second back press a no-op, so abandonment is reported at
        // most once.
        mSaveCardCallback = null;
    }

    @Override
    public int getSwitchAnimation() {
        // In CardmanBasePopupControllerImpl.replacePopup, 2 picks the fade branch and 1 the slide.
        return 2;
    }
}
