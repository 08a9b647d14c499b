/*
 * Popup window whose dismissal swallows the IllegalStateException and IllegalArgumentException
 * that the platform dismiss can throw, so dismiss and forceDismiss behave the same.
 */
package com.yandex.bubbles;

import android.view.View;

import com.yandex.browser.base.ui.view.SafePopupWindow;

public final class BubblePopupWindow extends SafePopupWindow {
    public BubblePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public final void dismiss() {
        forceDismiss();
    }

    public final void forceDismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
    }
}
