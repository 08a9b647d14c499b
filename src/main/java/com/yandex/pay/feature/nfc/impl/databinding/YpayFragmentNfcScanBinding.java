/*
 * Holds typed references to the views of the NFC scan screen, built from an already inflated root
 * by bind(). bind() casts the root to ConstraintLayout and looks up each child by id with
 * requireViewById. Two of those children are included sub-layouts, and the private helpers wrap
 * each one in its own binding object. The constructor sets every field once, and getRoot returns
 * the same root that was passed to bind().
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.databinding.YpayViewBottomBarBinding;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentNfcScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView ypayBackButton;

    @NonNull
    public final YpayViewBottomBarBinding ypayDisabledLayout;

    @NonNull
    public final YpayViewCardInputBinding ypayEnabledLayout;

    @NonNull
    public final TextView ypayEnterManually;

    public YpayFragmentNfcScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonView ypayBackButton,
            @NonNull YpayViewBottomBarBinding ypayDisabledLayout,
            @NonNull YpayViewCardInputBinding ypayEnabledLayout,
            @NonNull TextView ypayEnterManually) {
        this.rootView = rootView;
        this.ypayBackButton = ypayBackButton;
        this.ypayDisabledLayout = ypayDisabledLayout;
        this.ypayEnabledLayout = ypayEnabledLayout;
        this.ypayEnterManually = ypayEnterManually;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentNfcScanBinding bind(View view) {
        // Java evaluates the arguments left to right, so a root that is not a ConstraintLayout
        // throws ClassCastException before any lookup. After that, the first id that cannot be
        // found makes requireViewById throw IllegalArgumentException.
        return new YpayFragmentNfcScanBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                bindDisabledLayout(ViewCompat.requireViewById(view, R.id.ypayDisabledLayout)),
                bindEnabledLayout(ViewCompat.requireViewById(view, R.id.ypayEnabledLayout)),
                ViewCompat.requireViewById(view, R.id.ypayEnterManually));
    }

    /** The included bottom bar: its root and the main button. */
    private static YpayViewBottomBarBinding bindDisabledLayout(View view) {
        // The view passed in must itself be a ConstraintLayout. ypay_button is searched only
        // inside this included subtree, not across the whole screen.
        return new YpayViewBottomBarBinding((ConstraintLayout) view, ViewCompat.requireViewById(view, R.id.ypay_button), 0);
    }

    /**
     * The included enabled-reader block: the NFC icon and the title text. The shared card input
     * binding's own bind() reads another layout, so the two views are looked up here.
     */
    private static YpayViewCardInputBinding bindEnabledLayout(View view) {
        // Unlike the bottom bar, this root is passed without a cast. The icon, however, must be an
        // ImageView, or the explicit cast throws ClassCastException.
        return new YpayViewCardInputBinding(view, (ImageView) ViewCompat.requireViewById(view, R.id.ypayNfcIcon),
                ViewCompat.requireViewById(view, R.id.ypayCardBindingLayout), 1);
    }
}
