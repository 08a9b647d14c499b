/*
 * Holds one bank item's views, each as a final field: a logo, a title, a subtitle and a second
 * ConstraintLayout container, in addition to the ConstraintLayout root.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemBankDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Has the same type as rootView, so swapping the first two constructor arguments compiles but
     * binds the wrong layout.
     */
    public final ConstraintLayout ypayItemBankContainerRoot;

    public final ImageView ypayItemBankLogo;

    public final TextView ypayItemBankSubtitle;

    public final TextView ypayItemBankTitle;

    /**
     * ypayItemBankSubtitle comes before ypayItemBankTitle and both are TextViews, so the caller
     * must pass them in that order.
     */
    public YpayItemBankDelegateBinding(ConstraintLayout rootView,
                                       ConstraintLayout ypayItemBankContainerRoot, ImageView ypayItemBankLogo,
                                       TextView ypayItemBankSubtitle, TextView ypayItemBankTitle) {
        this.rootView = rootView;
        this.ypayItemBankContainerRoot = ypayItemBankContainerRoot;
        this.ypayItemBankLogo = ypayItemBankLogo;
        this.ypayItemBankSubtitle = ypayItemBankSubtitle;
        this.ypayItemBankTitle = ypayItemBankTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
