/*
 * Inflates the in-progress popup layout with no parent view, so that
 * CardmanBasePopupControllerImpl.tryAddPopupView can attach it with its own layout params and
 * margins.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class CardSaveInProgressViewProvider extends BaseViewProvider {

    public final BaseBrowserActivity mContext;

    public CardSaveInProgressViewProvider(BaseBrowserActivity context) {
        mContext = context;
    }

    @Override
    public View doCreate() {
        return LayoutInflater.from(mContext).inflate(R.layout.bro_card_save_card_in_progress_popup, null);
    }
}
