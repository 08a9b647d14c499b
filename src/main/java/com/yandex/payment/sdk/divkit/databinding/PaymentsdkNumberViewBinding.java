package com.yandex.payment.sdk.divkit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated views. All three references are set once in the constructor and never
 * reassigned.
 */
public final class PaymentsdkNumberViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View paymentsdkNumberViewCursor;

    public final TextView paymentsdkNumberViewNumber;

    public PaymentsdkNumberViewBinding(ConstraintLayout rootView, View paymentsdkNumberViewCursor, TextView paymentsdkNumberViewNumber) {
        this.rootView = rootView;
        this.paymentsdkNumberViewCursor = paymentsdkNumberViewCursor;
        this.paymentsdkNumberViewNumber = paymentsdkNumberViewNumber;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
