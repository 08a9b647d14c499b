/*
 * Binds the cashback-info screen, keeping its root under the field rootView_ alongside back and
 * main buttons, a StartPlusButton and a RecyclerView.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.buttons.StartPlusButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentCashbackInfoBinding implements ViewBinding {
    /**
     * getRoot returns this field; this class has no field named rootView.
     */
    public final ConstraintLayout rootView_;
    public final BackButtonView ypayCashbackBackButton;
    public final MainButton ypayCashbackMainButton;
    public final RecyclerView ypayCashbackRecyclerView;
    public final StartPlusButton ypayStartPlusButton;

    /**
     * Each argument goes to the field of the same type, in the order given.
     */
    public YpayFragmentCashbackInfoBinding(ConstraintLayout constraintLayout, BackButtonView backButtonView, MainButton mainButton, RecyclerView recyclerView, StartPlusButton startPlusButton) {
        this.rootView_ = constraintLayout;
        this.ypayCashbackBackButton = backButtonView;
        this.ypayCashbackMainButton = mainButton;
        this.ypayCashbackRecyclerView = recyclerView;
        this.ypayStartPlusButton = startPlusButton;
    }

    public final View getRoot() {
        return this.rootView_;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentCashbackInfoBinding bind(View view) {
        // Lookups run in constructor order. Because requireViewById infers its return type from
        // the parameter, a wrong id still compiles. It then throws ClassCastException at run time
        // when the found view is not of that type.
        return new YpayFragmentCashbackInfoBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayCashbackBackButton),
                ViewCompat.requireViewById(view, R.id.ypayCashbackMainButton),
                ViewCompat.requireViewById(view, R.id.ypayCashbackRecyclerView),
                ViewCompat.requireViewById(view, R.id.ypayStartPlusButton));
    }
}
