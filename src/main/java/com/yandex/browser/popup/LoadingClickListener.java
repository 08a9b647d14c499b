package com.yandex.browser.popup;

import android.view.View;

import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.CashbackViewModel$Loading;

/**
 * Click dispatcher keyed by kind. Only kind 4 is created in the tree: the cashback block's help
 * button while it loads, which runs the Loading state's help action.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public LoadingClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            ((CashbackViewModel$Loading) owner).helpButtonClick.invoke();
        }
    }
}
