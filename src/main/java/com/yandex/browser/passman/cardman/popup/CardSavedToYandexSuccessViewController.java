/*
 * Runs the "saved to Yandex" step of the card-save popup. It serves the shared result view from a
 * lazy provider and keeps a portal account facade next to the save callback. On back press it
 * reports abandonment once, then forgets the callback.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.yatagan.Lazy;

public final class CardSavedToYandexSuccessViewController implements SaveCardViewController {
    public final BaseBrowserActivity mContext;
    public final Lazy<CardSavedResultViewProvider> mViewProvider;
    public final CardmanBasePopupControllerImpl mCardmanBasePopupController;
    public final PortalAccountFacadeImpl mPortalAccountProvider;
    /**
     * Set from outside; both onBackPressed and CardSavedToYandexSuccessClickListener null it after
     * one use, so it fires at most once.
     */
    public CancellableSaveCardCallback mSaveCardCallback;

    public CardSavedToYandexSuccessViewController(BaseBrowserActivity activity,
                                                  Lazy<CardSavedResultViewProvider> viewProvider,
                                                  CardmanBasePopupControllerImpl cardmanBasePopupController,
                                                  PortalAccountFacadeImpl portalAccountProvider) {
        mContext = activity;
        mViewProvider = viewProvider;
        mCardmanBasePopupController = cardmanBasePopupController;
        mPortalAccountProvider = portalAccountProvider;
    }

    @Override
    public View getView() {
        return mViewProvider.get().getView();
    }

    @Override
    public void onBackPressed() {
        // Nothing is reported once the callback is gone, for example after a click already
        // finished the save.
        if (mSaveCardCallback != null) {
            mSaveCardCallback.onSaveCardAbandoned();
            mSaveCardCallback = null;
        }
    }

    @Override
    public int getSwitchAnimation() {
        // 2 makes replacePopup fade this step in.
        return 2;
    }
}
