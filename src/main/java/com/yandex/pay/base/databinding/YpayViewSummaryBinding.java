/*
 * Holds the child views of a payment summary layout as fields and returns the layout's root from
 * getRoot. Two constructors fill the same ten final fields from two different widget sets and
 * record which set was used in classId. getRoot reads classId to pick which stored view is the
 * root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.core.widgets.discounts.UserSplitDiscountView;

// Serves two layouts; classId tells which constructor filled the fields.
public final class YpayViewSummaryBinding implements ViewBinding {
    /**
     * 0 after the SummaryItemView constructor and 1 after the SwitchCompat one; getRoot treats any
     * value other than 0 as 1.
     */
    public final int classId;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView yPaySummaryTextDiscountedSum;

    @NonNull
    public final TextView yPaySummaryViewDot2;

    /**
     * Declared as View because set 0 stores an ImageView here and set 1 stores a LinearLayout, so
     * callers must check classId before casting.
     */
    @NonNull
    public final View ypayCardItemAccessoryImage;

    @NonNull
    public final LinearLayout ypayContainerLabel;

    /**
     * Holds a UserSplitDiscountView in set 0 and a ProgressBar in set 1.
     */
    @NonNull
    public final View ypaySummaryViewSplitDiscount;

    /**
     * Holds a TextView in set 0 and a LinearLayout in set 1.
     */
    @NonNull
    public final View ypayTitleCountProducts;

    @NonNull
    public final TextView ypayTitleDot;

    @NonNull
    public final TextView ypayTitleMerchant;

    @NonNull
    public final TextView ypayTotal;

    public YpayViewSummaryBinding(
        @NonNull SummaryItemView rootView,
        @NonNull TextView yPaySummaryTextDiscountedSum,
        @NonNull TextView yPaySummaryViewDot2,
        @NonNull ImageView ypayCardItemAccessoryImage,
        @NonNull LinearLayout ypayContainerLabel,
        @NonNull UserSplitDiscountView ypaySummaryViewSplitDiscount,
        @NonNull TextView ypayTitleCountProducts,
        @NonNull TextView ypayTitleDot,
        @NonNull TextView ypayTitleMerchant,
        @NonNull TextView ypayTotal
    ) {
        this.classId = 0;
        this.rootView = rootView;
        this.yPaySummaryTextDiscountedSum = yPaySummaryTextDiscountedSum;
        this.yPaySummaryViewDot2 = yPaySummaryViewDot2;
        this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
        this.ypayContainerLabel = ypayContainerLabel;
        this.ypaySummaryViewSplitDiscount = ypaySummaryViewSplitDiscount;
        this.ypayTitleCountProducts = ypayTitleCountProducts;
        this.ypayTitleDot = ypayTitleDot;
        this.ypayTitleMerchant = ypayTitleMerchant;
        this.ypayTotal = ypayTotal;
    }

    /**
     * Parameters come in a different order from the first constructor, so callers must match them
     * by position to this list.
     */
    public YpayViewSummaryBinding(
        @NonNull LinearLayout ypayContainerLabel,
        @NonNull SwitchCompat rootView,
        @NonNull MaterialButton yPaySummaryViewDot2,
        @NonNull LinearLayout ypayTitleCountProducts,
        @NonNull AppCompatTextView ypayTitleDot,
        @NonNull AppCompatTextView ypayTitleMerchant,
        @NonNull SwitchCompat ypayTotal,
        @NonNull TextView yPaySummaryTextDiscountedSum,
        @NonNull LinearLayout ypayCardItemAccessoryImage,
        @NonNull ProgressBar ypaySummaryViewSplitDiscount
    ) {
        this.classId = 1;
        this.ypayContainerLabel = ypayContainerLabel;
        this.rootView = rootView;
        this.yPaySummaryViewDot2 = yPaySummaryViewDot2;
        this.ypayTitleCountProducts = ypayTitleCountProducts;
        this.ypayTitleDot = ypayTitleDot;
        this.ypayTitleMerchant = ypayTitleMerchant;
        this.ypayTotal = ypayTotal;
        this.yPaySummaryTextDiscountedSum = yPaySummaryTextDiscountedSum;
        this.ypayCardItemAccessoryImage = ypayCardItemAccessoryImage;
        this.ypaySummaryViewSplitDiscount = ypaySummaryViewSplitDiscount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // For classId 0 the cast cannot fail because that constructor only accepts a
        // SummaryItemView. For classId 1, rootView holds a SwitchCompat, so the LinearLayout in
        // ypayContainerLabel is returned as the root.
        switch (classId) {
            case 0:
                return (SummaryItemView) rootView;
            default:
                return ypayContainerLabel;
        }
    }
}
