/*
 * Holds typed references to the root and the two child views of the number-view layout. It is
 * created either by inflating that layout through inflate or by wrapping an already inflated view
 * through bind, and inflate ends by calling bind.
 */
package com.yandex.payment.sdk.divkit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

    public static PaymentsdkNumberViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, while the parent still supplies layout parameters; any attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.paymentsdk_number_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static PaymentsdkNumberViewBinding bind(View view) {
        // The root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return new PaymentsdkNumberViewBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.paymentsdkNumberViewCursor),
                ViewCompat.requireViewById(view, R.id.paymentsdkNumberViewNumber));
    }
}
