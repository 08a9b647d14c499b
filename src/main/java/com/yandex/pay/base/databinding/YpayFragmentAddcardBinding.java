/*
 * Holds direct references to the add-card screen's views so callers reach them without repeated id
 * lookups. The binding is built by bind or by the constructor, and getRoot returns the
 * touch-intercepting root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentAddcardBinding implements ViewBinding {
    public final InterceptTouchConstraintLayout rootView;
    public final BackButtonView ypayBackButton;
    public final MainButton ypayBottomButton;
    public final TextView ypayCardInputErrorLabel;
    public final TextView ypayCardInputStateTextView;
    public final CardInputView ypayCardInputView;
    public final PopupNfcHint ypayNfcPopupHint;

    /**
     * Arguments are stored as given. The two TextViews sit side by side, so swapping the error
     * label and the state text would compile yet bind the wrong views.
     */
    public YpayFragmentAddcardBinding(InterceptTouchConstraintLayout interceptTouchConstraintLayout, BackButtonView backButtonView, MainButton mainButton, TextView textView, TextView textView2, CardInputView cardInputView, PopupNfcHint popupNfcHint) {
        this.rootView = interceptTouchConstraintLayout;
        this.ypayBackButton = backButtonView;
        this.ypayBottomButton = mainButton;
        this.ypayCardInputErrorLabel = textView;
        this.ypayCardInputStateTextView = textView2;
        this.ypayCardInputView = cardInputView;
        this.ypayNfcPopupHint = popupNfcHint;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentAddcardBinding bind(View view) {
        // The root is cast to InterceptTouchConstraintLayout, so a layout with a different root
        // throws ClassCastException. Each requireViewById result is inferred to its parameter
        // type. Arguments must follow the constructor's order, with the error label before the
        // state text.
        return new YpayFragmentAddcardBinding((InterceptTouchConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayBottomButton),
                ViewCompat.requireViewById(view, R.id.ypayCardInputErrorLabel),
                ViewCompat.requireViewById(view, R.id.ypayCardInputStateTextView),
                ViewCompat.requireViewById(view, R.id.ypayCardInputView),
                ViewCompat.requireViewById(view, R.id.ypayNfcPopupHint));
    }
}
