/*
 * Binds the cart screen: root, back and main buttons, the item RecyclerView, merchant-info text,
 * and a nested binding for the total-amount summary block.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentCartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayCartBackButton;
    public final MainButton ypayCartMainButton;
    public final RecyclerView ypayCartRecyclerData;
    /**
     * This is a child binding rather than a view, so the summary's inner views are reached through
     * this object's own fields.
     */
    public final YpayItemCartTotalAmountBinding ypayCartSummary;
    public final TextView ypayTextviewMerchantInfo;

    public YpayFragmentCartBinding(ConstraintLayout constraintLayout, BackButtonView backButtonView, MainButton mainButton, RecyclerView recyclerView, YpayItemCartTotalAmountBinding ypayItemCartTotalAmountBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.ypayCartBackButton = backButtonView;
        this.ypayCartMainButton = mainButton;
        this.ypayCartRecyclerData = recyclerView;
        this.ypayCartSummary = ypayItemCartTotalAmountBinding;
        this.ypayTextviewMerchantInfo = textView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentCartBinding bind(View view) {
        // The summary view is located by id on this root and then bound by
        // YpayItemCartTotalAmountBinding.bind, so that nested bind runs before this constructor.
        // The other views are taken directly, in constructor order, ending with the merchant-info
        // text.
        return new YpayFragmentCartBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayCartBackButton),
                ViewCompat.requireViewById(view, R.id.ypayCartMainButton),
                ViewCompat.requireViewById(view, R.id.ypayCartRecyclerData),
                YpayItemCartTotalAmountBinding.bind(ViewCompat.requireViewById(view, R.id.ypayCartSummary)),
                ViewCompat.requireViewById(view, R.id.ypayTextviewMerchantInfo));
    }
}
