/*
 * Binds the card-list screen: a ConstraintLayout root with a back button, a button bottom bar and
 * a RecyclerView of cards.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarView;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentCardListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayBackButton;
    public final ButtonBottomBarView ypayBottomBar;
    public final RecyclerView ypayCardsList;

    /**
     * Here the parameter order matches the field order, ending with the RecyclerView.
     */
    public YpayFragmentCardListBinding(ConstraintLayout constraintLayout, BackButtonView backButtonView, ButtonBottomBarView buttonBottomBarView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.ypayBackButton = backButtonView;
        this.ypayBottomBar = buttonBottomBarView;
        this.ypayCardsList = recyclerView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentCardListBinding bind(View view) {
        // Three ids are looked up under the root in the constructor's order, and the first absent
        // one stops the build before any binding exists. A root that is not a ConstraintLayout
        // throws ClassCastException.
        return new YpayFragmentCardListBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayBottomBar),
                ViewCompat.requireViewById(view, R.id.ypayCardsList));
    }
}
