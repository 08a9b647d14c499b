/*
 * Binds the billing-contact list screen, holding its root, back button, contact RecyclerView and
 * main button for direct access.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentBillingContactListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayBackButton;
    public final RecyclerView ypayContactList;
    public final MainButton ypayMainButton;

    /**
     * The constructor takes the RecyclerView before the back button, unlike the field order, and
     * callers must follow this parameter order.
     */
    public YpayFragmentBillingContactListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, BackButtonView backButtonView, MainButton mainButton) {
        this.rootView = constraintLayout;
        this.ypayBackButton = backButtonView;
        this.ypayContactList = recyclerView;
        this.ypayMainButton = mainButton;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentBillingContactListBinding bind(View view) {
        // Arguments follow the constructor order, so the contact list id is looked up second. The
        // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new YpayFragmentBillingContactListBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayContactList),
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayMainButton));
    }
}
