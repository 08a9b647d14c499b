/*
 * Holds a carousel new card entry: a cashback badge and a plain data view under a ConstraintLayout
 * root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayCarouselNewCardDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CashbackBadgeView ypayCarouselNewCardCashback;

    /**
     * Typed as View, so any widget-specific method needs a cast.
     */
    public final View ypayPlusNewCardData;

    /**
     * The three parameters have distinct types, so passing them out of order does not compile.
     */
    public YpayCarouselNewCardDelegateBinding(ConstraintLayout rootView,
                                              CashbackBadgeView ypayCarouselNewCardCashback, View ypayPlusNewCardData) {
        this.rootView = rootView;
        this.ypayCarouselNewCardCashback = ypayCarouselNewCardCashback;
        this.ypayPlusNewCardData = ypayPlusNewCardData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
