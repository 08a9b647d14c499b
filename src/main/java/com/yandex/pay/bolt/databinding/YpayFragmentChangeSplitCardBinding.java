/*
 * Typed view holder for a layout whose root is an InterceptTouchConstraintLayout, with an
 * ImageView and two MainButton views. bind resolves the three children by id from the given root,
 * and the constructor stores them in public final fields. getRoot returns the root.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentChangeSplitCardBinding implements ViewBinding {
    public final InterceptTouchConstraintLayout rootView;
    public final ImageView ypayBankLogo;
    public final MainButton ypayCancelButton;
    public final MainButton ypaySubmitButton;

    public YpayFragmentChangeSplitCardBinding(InterceptTouchConstraintLayout rootView, ImageView ypayBankLogo, MainButton ypayCancelButton, MainButton ypaySubmitButton) {
        this.rootView = rootView;
        this.ypayBankLogo = ypayBankLogo;
        this.ypayCancelButton = ypayCancelButton;
        this.ypaySubmitButton = ypaySubmitButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentChangeSplitCardBinding bind(View view) {
        // The root must itself be an InterceptTouchConstraintLayout or the cast throws. The two
        // MainButton ids are looked up separately, so each needs its own entry in the layout.
        return new YpayFragmentChangeSplitCardBinding((InterceptTouchConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBankLogo),
                ViewCompat.requireViewById(view, R.id.ypayCancelButton),
                ViewCompat.requireViewById(view, R.id.ypaySubmitButton));
    }
}
