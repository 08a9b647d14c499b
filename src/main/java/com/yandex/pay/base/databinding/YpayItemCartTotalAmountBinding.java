/*
 * Keeps typed references to the cart total block: discount note, split-discount container,
 * divider, sum, discounted sum and total text, under a LinearLayout root. bind looks up seven
 * children one after another with ViewBindings.findChildViewById and stops at the first absent
 * one. A local variable keeps the id being looked up so the failure message can name it. The
 * binding is built only when every lookup succeeds, and getRoot returns the LinearLayout that was
 * passed in.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class YpayItemCartTotalAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ypayCartSummaryAnnotationDiscount;

    /**
     * A nested ConstraintLayout found by id, separate from the LinearLayout root.
     */
    @NonNull
    public final ConstraintLayout ypayCartSummaryContainerSplitDiscount;

    /**
     * A plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View ypayCartSummaryDivider;

    @NonNull
    public final TextView ypayCartSummaryTextSum;

    @NonNull
    public final TextView ypayCartSummaryTextSumDiscount;

    @NonNull
    public final TextView ypayCartSummaryTextTotal;

    public YpayItemCartTotalAmountBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.ypayCartSummaryAnnotationDiscount = textView;
        this.ypayCartSummaryContainerSplitDiscount = constraintLayout;
        this.ypayCartSummaryDivider = view;
        this.ypayCartSummaryTextSum = textView2;
        this.ypayCartSummaryTextSumDiscount = textView3;
        this.ypayCartSummaryTextTotal = textView4;
    }

    /**
     * The lookups are nested null checks, so the first absent view in this order decides which id
     * the failure message reports.
     */
    public static YpayItemCartTotalAmountBinding bind(@NonNull View view) {
        // Set before each lookup and left unchanged when a lookup fails, so the final message uses
        // the id that returned null.
        int i = R.id.ypayCartSummaryAnnotationDiscount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryAnnotationDiscount);
        if (textView != null) {
            i = R.id.ypayCartSummaryContainerSplitDiscount;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryContainerSplitDiscount);
            if (constraintLayout != null) {
                i = R.id.ypayCartSummaryDivider;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.ypayCartSummaryDivider);
                if (findChildViewById != null) {
                    i = R.id.ypayCartSummaryTextSum;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryTextSum);
                    if (textView2 != null) {
                        i = R.id.ypayCartSummaryTextSumDiscount;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryTextSumDiscount);
                        if (textView3 != null) {
                            // The title-discount text must be found for bind to succeed, yet no
                            // field of this class holds it.
                            i = R.id.ypayCartSummaryTextTitleDiscount;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryTextTitleDiscount);
                            if (textView4 != null) {
                                i = R.id.ypayCartSummaryTextTotal;
                                // The total text is looked up last and becomes the constructor's
                                // final argument.
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.ypayCartSummaryTextTotal);
                                if (textView5 != null) {
                                    // The top view is cast to LinearLayout here, which throws
                                    // ClassCastException for any other root type.
                                    return new YpayItemCartTotalAmountBinding((LinearLayout) view, textView, constraintLayout, findChildViewById, textView2, textView3, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the divider is absent, the recorded id is R.id.ypayCartSummaryDivider,
        // and its resource name ends the message. The method returns null if this call returns.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
