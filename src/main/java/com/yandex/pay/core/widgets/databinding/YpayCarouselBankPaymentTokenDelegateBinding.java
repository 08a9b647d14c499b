/*
 * Holds the views of one carousel bank payment token: two text views, a logo, a cashback badge, an
 * inner container and a data view, all under a ConstraintLayout root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayCarouselBankPaymentTokenDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView ypayCarouselSbp;

    public final TextView ypayCarouselSbpBankName;

    public final CashbackBadgeView ypayCarouselSbpCashback;

    /**
     * This is a second ConstraintLayout, separate from rootView. Because both have the same type,
     * the constructor cannot catch them being passed in the wrong order.
     */
    public final ConstraintLayout ypayCarouselSbpContainerMain;

    public final ImageView ypayCarouselSbpLogo;

    /**
     * Typed only as View, so callers get plain View methods and need a cast for anything more
     * specific.
     */
    public final View ypayCarouselSbpTokenData;

    /**
     * Unlike the base bindings, these parameters follow the field order.
     */
    public YpayCarouselBankPaymentTokenDelegateBinding(ConstraintLayout rootView, TextView ypayCarouselSbp,
                                                       TextView ypayCarouselSbpBankName,
                                                       CashbackBadgeView ypayCarouselSbpCashback,
                                                       ConstraintLayout ypayCarouselSbpContainerMain,
                                                       ImageView ypayCarouselSbpLogo, View ypayCarouselSbpTokenData) {
        this.rootView = rootView;
        this.ypayCarouselSbp = ypayCarouselSbp;
        this.ypayCarouselSbpBankName = ypayCarouselSbpBankName;
        this.ypayCarouselSbpCashback = ypayCarouselSbpCashback;
        this.ypayCarouselSbpContainerMain = ypayCarouselSbpContainerMain;
        this.ypayCarouselSbpLogo = ypayCarouselSbpLogo;
        this.ypayCarouselSbpTokenData = ypayCarouselSbpTokenData;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
