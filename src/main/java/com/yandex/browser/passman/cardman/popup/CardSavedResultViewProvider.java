/*
 * Inflates the result popup layout with no parent view. The browser and Yandex success and failure
 * controllers reach it through a Lazy, so inflation waits until the first getView.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class CardSavedResultViewProvider extends BaseViewProvider {

    public final BaseBrowserActivity mContext;

    public CardSavedResultViewProvider(BaseBrowserActivity context) {
        mContext = context;
    }

    @Override
    public View doCreate() {
        return LayoutInflater.from(mContext).inflate(R.layout.bro_card_saved_to_browser_result_popup,
                null);
    }
}
