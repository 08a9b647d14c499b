/*
 * Inflates the save-to-Yandex popup layout when the controller's Lazy provider first asks for the
 * view, without a parent, so no root layout params are applied.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class SaveCardToYandexViewProvider extends BaseViewProvider {

    public final BaseBrowserActivity mContext;

    public SaveCardToYandexViewProvider(BaseBrowserActivity context) {
        mContext = context;
    }

    @Override
    public View doCreate() {
        return LayoutInflater.from(mContext).inflate(R.layout.bro_save_card_to_yandex_popup, null);
    }
}
