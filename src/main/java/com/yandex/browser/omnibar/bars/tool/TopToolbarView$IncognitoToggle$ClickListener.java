package com.yandex.browser.omnibar.bars.tool;

import android.view.View;

import com.yandex.browser.newfavorites.WebViewLambda5;

/**
 * A click on the incognito toggle switches to the other tab list.
 * Moved, body unchanged, out of com.yandex.browser.base.ui.view.BottomSheetDialogClickListener
 * (id 26).
 */
public final class TopToolbarView$IncognitoToggle$ClickListener implements View.OnClickListener {
    public final TopToolbarView$IncognitoToggle target;

    public TopToolbarView$IncognitoToggle$ClickListener(TopToolbarView$IncognitoToggle target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        TopToolbarView$IncognitoToggle update = this.target;
        ((WebViewLambda5) update.scaffold).onListSwitched(!update.refreshing);
    }
}
