/*
 * Typed view holder for a ConstraintLayout root with a back button, a code EditText, a subtitle
 * TextView, a MainButton, a retry icon, a retry TextView, a retry LinearLayout and two
 * ShimmerFrameLayout views. bind resolves all nine children by id from the inflated root and
 * passes them to the constructor, which fills public final fields. getRoot returns the root.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentTfaCodeChallengeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayBackButton;
    public final EditText ypayCodeChallengeInput;
    public final TextView ypayCodeChallengeSubtitle;
    public final MainButton ypayMainButton;
    /**
     * Held as plain View, so its layout class is not constrained at bind time.
     */
    public final View ypayRetryIcon;
    public final TextView ypayRetryTextView;
    public final LinearLayout ypayRetryView;
    /**
     * The shimmer fields are typed ShimmerFrameLayout from the imported shimmer library, so the
     * layout must use that class under these ids.
     */
    public final ShimmerFrameLayout ypayShimmerCodeInput;
    public final ShimmerFrameLayout ypayShimmerRetryView;

    /**
     * The argument order must match the resolution order in bind. The two ShimmerFrameLayout
     * parameters are adjacent and share a type, so swapping them still compiles.
     */
    public YpayFragmentTfaCodeChallengeBinding(ConstraintLayout rootView, BackButtonView ypayBackButton, EditText ypayCodeChallengeInput, TextView ypayCodeChallengeSubtitle, MainButton ypayMainButton, View ypayRetryIcon, TextView ypayRetryTextView, LinearLayout ypayRetryView, ShimmerFrameLayout ypayShimmerCodeInput, ShimmerFrameLayout ypayShimmerRetryView) {
        this.rootView = rootView;
        this.ypayBackButton = ypayBackButton;
        this.ypayCodeChallengeInput = ypayCodeChallengeInput;
        this.ypayCodeChallengeSubtitle = ypayCodeChallengeSubtitle;
        this.ypayMainButton = ypayMainButton;
        this.ypayRetryIcon = ypayRetryIcon;
        this.ypayRetryTextView = ypayRetryTextView;
        this.ypayRetryView = ypayRetryView;
        this.ypayShimmerCodeInput = ypayShimmerCodeInput;
        this.ypayShimmerRetryView = ypayShimmerRetryView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentTfaCodeChallengeBinding bind(View view) {
        // Each child's class is inferred from the matching constructor parameter, so a view of the
        // wrong class under a correct id fails with ClassCastException.
        return new YpayFragmentTfaCodeChallengeBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayCodeChallengeInput),
                ViewCompat.requireViewById(view, R.id.ypayCodeChallengeSubtitle),
                ViewCompat.requireViewById(view, R.id.ypayMainButton),
                ViewCompat.requireViewById(view, R.id.ypayRetryIcon),
                ViewCompat.requireViewById(view, R.id.ypayRetryTextView),
                ViewCompat.requireViewById(view, R.id.ypayRetryView),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCodeInput),
                ViewCompat.requireViewById(view, R.id.ypayShimmerRetryView));
    }
}
