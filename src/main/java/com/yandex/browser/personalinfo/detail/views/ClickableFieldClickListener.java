/*
 * Forwards a click to its owner's onClickListener callback. The index only distinguishes the
 * container registration from the text-input registration, and both branches make the same call.
 */
package com.yandex.browser.personalinfo.detail.views;

import android.view.View;

public final class ClickableFieldClickListener implements View.OnClickListener {
    public final int index;
    public final ClickableFieldView owner;

    public ClickableFieldClickListener(ClickableFieldView owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, so replacing owner.onClickListener after
        // construction affects both listeners.
        ClickableFieldView clickableFieldView = this.owner;

        if (this.index != 0) {
            clickableFieldView.onClickListener.invoke();
        } else {
            clickableFieldView.onClickListener.invoke();
        }
    }
}
