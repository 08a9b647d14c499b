/*
 * Wraps a view group together with the sticky pay button found inside it by id, so callers keep
 * both references.
 */
package com.yandex.browser.pay.stickybutton;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.pay.widgets.button.stickybutton.YPayStickyButton;
import com.yandex.yazeka.R;

public final class YandexPayButtonHolder {
    public final YPayStickyButton button;
    public final View container;

    public YandexPayButtonHolder(ViewGroup viewGroup) {
        // findViewById returns null when no child has this id, leaving button null, and the cast
        // throws if that view is not a YPayStickyButton.
        YPayStickyButton button = (YPayStickyButton) viewGroup.findViewById(R.id.bro_yandex_pay_button);
        this.container = viewGroup;
        this.button = button;
    }
}
