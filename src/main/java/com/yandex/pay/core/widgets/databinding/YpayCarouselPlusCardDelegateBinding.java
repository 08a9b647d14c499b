/*
 * Wraps a single SmallPlusCardView inside a FrameLayout root and exposes both as final fields.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView;

public final class YpayCarouselPlusCardDelegateBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final SmallPlusCardView ypaySmallPlusCard;

    public YpayCarouselPlusCardDelegateBinding(FrameLayout rootView, SmallPlusCardView ypaySmallPlusCard) {
        this.rootView = rootView;
        this.ypaySmallPlusCard = ypaySmallPlusCard;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout rather than ypaySmallPlusCard, so callers get the outer
        // container.
        return rootView;
    }
}
