package com.yandex.browser.personaldata.ui.view;

import android.view.View;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillCallback;

/**
 * A tap on one of the turbo app autofill dialog's buttons (kind 22: cancel, kind 23: accept): the
 * dialog closes and the button's answer is given.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TurboAppAutofillCallback callback;
    public final PopupWindow window;

    public DialogClickListener(int kind, TurboAppAutofillCallback callback, PopupWindow window) {
        this.kind = kind;
        this.callback = callback;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        callback.invoke();
    }
}
