/*
 * Holds a carousel new bank payment token entry: a cashback badge and a data view under a
 * ConstraintLayout root, each as a final field.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayCarouselNewBankPaymentTokenDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CashbackBadgeView ypayCarouselNewPaymentTokenCashback;

    /**
     * Typed as plain View, so without a cast callers can use only generic View properties such as
     * visibility.
     */
    public final View ypayCarouselNewPaymentTokenData;

    /**
     * The three parameters have distinct types, so a call with them out of order does not compile.
     */
    public YpayCarouselNewBankPaymentTokenDelegateBinding(ConstraintLayout rootView,
                                                          CashbackBadgeView ypayCarouselNewPaymentTokenCashback,
                                                          View ypayCarouselNewPaymentTokenData) {
        this.rootView = rootView;
        this.ypayCarouselNewPaymentTokenCashback = ypayCarouselNewPaymentTokenCashback;
        this.ypayCarouselNewPaymentTokenData = ypayCarouselNewPaymentTokenData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
