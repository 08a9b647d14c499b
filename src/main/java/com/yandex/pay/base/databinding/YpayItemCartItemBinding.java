/*
 * Inflates and binds one cart item row with a label, quantity and sum text, under a
 * ConstraintLayout root. inflate creates the row from its layout and then looks up the three texts
 * in turn with ViewBindings.findChildViewById. It returns a binding only if all three are found.
 * These ids use underscores, unlike the camel-case ids on the screen bindings.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class YpayItemCartItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView ypayLabel;

    @NonNull
    public final TextView ypayQuantity;

    @NonNull
    public final TextView ypaySum;

    public YpayItemCartItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ypayLabel = textView;
        this.ypayQuantity = textView2;
        this.ypaySum = textView3;
    }

    /**
     * The parent argument may be null, in which case the inflated row gets no layout params from a
     * parent.
     */
    public static YpayItemCartItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false keeps the row out of the parent; the parent only supplies layout params,
        // and the caller, such as a list adapter, must attach the row itself.
        View inflate = inflater.inflate(R.layout.ypay_item_cart_item, viewGroup, false);
        // Records the id being looked up, so the message at the end names the first text that was
        // absent.
        int i = R.id.ypay_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ypay_label);
        if (textView != null) {
            i = R.id.ypay_quantity;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ypay_quantity);
            if (textView2 != null) {
                i = R.id.ypay_sum;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ypay_sum);
                if (textView3 != null) {
                    // Reached only when all three texts exist; the inflated top view must be a
                    // ConstraintLayout or the cast throws.
                    return new YpayItemCartItemBinding((ConstraintLayout) inflate, textView, textView2, textView3);
                }
            }
        }
        // For example, if the quantity is missing, the recorded id is R.id.ypay_quantity, and the
        // message ends with its resource name. The method returns null if this call returns.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
