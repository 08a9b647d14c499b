/*
 * Runs the "saving to browser failed" step of the card-save popup. It hands out the result view
 * from its lazily built provider and also wraps that provider in a UserBackendFactory. On back
 * press it reports abandonment once through the stored callback.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.browser.turboapps.api.user.UserBackendFactory;
import com.yandex.yatagan.Lazy;

public final class CardSavedToBrowserFailureViewController implements SaveCardViewController {
    public final BaseBrowserActivity mContext;
    public final UserBackendFactory mCardSavedFailureViewInitializer;
    public final Lazy<CardSavedResultViewProvider> mViewProvider;
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public CancellableSaveCardCallback mSaveCardCallback;

    public CardSavedToBrowserFailureViewController(BaseBrowserActivity context,
                                                   Lazy<CardSavedResultViewProvider> viewProvider,
                                                   CardmanBasePopupControllerImpl cardmanBasePopupController) {
        mContext = context;
        mViewProvider = viewProvider;
        mCardmanBasePopupController = cardmanBasePopupController;
        // Built from the same Lazy as mViewProvider, so it works on the same result view; the raw
        // Lazy cast drops the generic type for the constructor.
        mCardSavedFailureViewInitializer = new UserBackendFactory((Lazy) mViewProvider);
    }

    @Override
    public void onBackPressed() {
        // The callback is cleared after use, so only the first back press reports abandonment.
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardAbandoned();
            mSaveCardCallback = null;
        }
    }

    @Override
    public int getSwitchAnimation() {
        // 2 makes replacePopup fade this step in over the previous one.
        return 2;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }
}
