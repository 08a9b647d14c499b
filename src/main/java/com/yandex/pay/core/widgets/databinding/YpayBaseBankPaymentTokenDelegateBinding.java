/*
 * Holds the views of one bank payment token row, each as a final field: a logo, a radio accessory
 * image, a title, a subtitle and a cashback badge, all under a ConstraintLayout root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayBaseBankPaymentTokenDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CashbackBadgeView ypaySbpTokenBadgeCashback;

    public final ImageView ypaySbpTokenLogo;

    public final ImageView ypaySbpTokenRadioAccessory;

    public final TextView ypaySbpTokenSubtitle;

    public final TextView ypaySbpTokenTitle;

    /**
     * The parameters come in a different order than the fields. The two ImageViews share a type
     * and so do the two TextViews, so swapping either pair still compiles but binds the wrong
     * view.
     */
    public YpayBaseBankPaymentTokenDelegateBinding(ImageView ypaySbpTokenLogo, ImageView ypaySbpTokenRadioAccessory,
                                                   TextView ypaySbpTokenSubtitle, TextView ypaySbpTokenTitle,
                                                   ConstraintLayout rootView,
                                                   CashbackBadgeView ypaySbpTokenBadgeCashback) {
        this.rootView = rootView;
        this.ypaySbpTokenBadgeCashback = ypaySbpTokenBadgeCashback;
        this.ypaySbpTokenLogo = ypaySbpTokenLogo;
        this.ypaySbpTokenRadioAccessory = ypaySbpTokenRadioAccessory;
        this.ypaySbpTokenSubtitle = ypaySbpTokenSubtitle;
        this.ypaySbpTokenTitle = ypaySbpTokenTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
