/*
 * Holds one card row's views, each as a final field: a logo, a radio accessory image, two text
 * views and a cashback badge, all under a ConstraintLayout root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayBaseCardDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView ypayCardInfo;

    public final ImageView ypayCardLogo;

    public final TextView ypayCardNetworkLast4;

    public final CashbackBadgeView ypayCashbackBadge;

    public final ImageView ypayRadioAccessoryState;

    /**
     * Arguments are positional and do not follow field order. ypayCardLogo and
     * ypayRadioAccessoryState are both ImageViews, and ypayCardInfo and ypayCardNetworkLast4 are
     * both TextViews, so a swap compiles without error.
     */
    public YpayBaseCardDelegateBinding(ImageView ypayCardLogo, ImageView ypayRadioAccessoryState,
                                       TextView ypayCardInfo, TextView ypayCardNetworkLast4,
                                       ConstraintLayout rootView, CashbackBadgeView ypayCashbackBadge) {
        this.rootView = rootView;
        this.ypayCardInfo = ypayCardInfo;
        this.ypayCardLogo = ypayCardLogo;
        this.ypayCardNetworkLast4 = ypayCardNetworkLast4;
        this.ypayCashbackBadge = ypayCashbackBadge;
        this.ypayRadioAccessoryState = ypayRadioAccessoryState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
