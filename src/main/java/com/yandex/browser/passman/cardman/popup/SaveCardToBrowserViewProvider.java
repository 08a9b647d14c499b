/*
 * Inflates the browser save-card popup layout when the controller's Lazy provider first asks for
 * the view.
 */
package com.yandex.browser.passman.cardman.popup;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.yazeka.R;

public final class SaveCardToBrowserViewProvider extends BaseViewProvider {

    public final BaseBrowserActivity mContext;

    public SaveCardToBrowserViewProvider(BaseBrowserActivity context) {
        mContext = context;
    }

    @Override
    public View doCreate() {
        // Inflated without a parent, so no root layout params are applied here.
        return LayoutInflater.from(mContext).inflate(R.layout.bro_card_save_to_browser_popup, null);
    }
}
