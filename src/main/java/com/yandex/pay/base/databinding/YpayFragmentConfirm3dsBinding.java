/*
 * Binds the confirm-3ds screen: a root, close button, title and subtitle texts, a header view, and
 * a Space named as a web-view stub.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentConfirm3dsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayClose;
    public final TextView ypayConfirm3dsSubtitle;
    public final TextView ypayConfirm3dsTitle;
    public final View ypayViewHeader;
    public final Space ypayWebviewStub;

    /**
     * The first TextView is the subtitle and the second the title, the reverse of the field order
     * above. Both are TextView, so a swap compiles silently.
     */
    public YpayFragmentConfirm3dsBinding(ConstraintLayout constraintLayout, BackButtonView backButtonView, TextView textView, TextView textView2, View view, Space space) {
        this.rootView = constraintLayout;
        this.ypayClose = backButtonView;
        this.ypayConfirm3dsSubtitle = textView;
        this.ypayConfirm3dsTitle = textView2;
        this.ypayViewHeader = view;
        this.ypayWebviewStub = space;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentConfirm3dsBinding bind(View view) {
        // Arguments follow constructor order, subtitle before title. ypayViewHeader is taken as a
        // plain View, so any view type fits, while the other lookups fail on a view of another
        // type.
        return new YpayFragmentConfirm3dsBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayClose),
                ViewCompat.requireViewById(view, R.id.ypayConfirm3dsSubtitle),
                ViewCompat.requireViewById(view, R.id.ypayConfirm3dsTitle),
                ViewCompat.requireViewById(view, R.id.ypayViewHeader),
                ViewCompat.requireViewById(view, R.id.ypayWebviewStub));
    }
}
