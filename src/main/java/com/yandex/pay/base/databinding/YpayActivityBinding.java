/*
 * A single view binding holds two views plus an integer tag, and the tag decides which view type
 * getRoot returns. Each constructor stores the tag and the views. inflate builds the tag-0 form
 * from the ypay_activity layout, but only after confirming that both the container frame and the
 * fragment container exist. getRoot then switches on the tag and casts the stored root to the
 * matching view class.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.view.TooltipView;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class YpayActivityBinding implements ViewBinding {
    /**
     * Fixed at construction: 8 from the three-argument layout constructor, 2 from the
     * fragment-container pair, caller-chosen otherwise; getRoot reads it.
     */
    public final /* synthetic */ int switching_field;
    public final View ypayContainer;
    public final View rootView;

    /**
     * The TextView argument is not stored; only the two ConstraintLayouts are kept.
     */
    public YpayActivityBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2) {
        this.switching_field = 8;
        this.rootView = constraintLayout;
        this.ypayContainer = constraintLayout2;
    }

    public YpayActivityBinding(View view, View view2, int i) {
        this.switching_field = i;
        this.rootView = view;
        this.ypayContainer = view2;
    }

    /**
     * Argument order is crossed: the first goes to ypayContainer, which getRoot case 2 returns,
     * the second to rootView.
     */
    public YpayActivityBinding(FragmentContainerView fragmentContainerView, FragmentContainerView fragmentContainerView2) {
        this.switching_field = 2;
        this.ypayContainer = fragmentContainerView;
        this.rootView = fragmentContainerView2;
    }

    public static YpayActivityBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the caller must attach the root itself.
        View inflate = layoutInflater.inflate(R.layout.ypay_activity, null, false);
        // i holds the ID being checked, so a failure message names the first missing view:
        // container if the frame is absent, otherwise ypay_container.
        int i = R.id.container;
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container)) != null) {
            i = R.id.ypay_container;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.ypay_container);
            if (fragmentContainerView != null) {
                // The FrameLayout is only checked for presence, not kept.
                return new YpayActivityBinding((CoordinatorLayout) inflate, fragmentContainerView, 0);
            }
        }
        // The message names the ID left in i.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Tags 5, 8 and 13 all cast to ConstraintLayout.
     */
    public final View getRoot() {
        // A tag whose stored view is of another type makes the cast throw ClassCastException.
        switch (this.switching_field) {
            case 0:
                return (CoordinatorLayout) this.rootView;
            case 1:
                return (TextView) this.rootView;
            case 2:
                return (FragmentContainerView) this.ypayContainer;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (RecyclerView) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (TooltipView) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            // Tags 9-12, 15 and 16 and up cast to the payment kit's card-form views (CardNumberView,
            // CvnView, ExpirationDateView, DKButtonLoadingAnimatedView, CvnInputViewImpl, EmailView),
            // classes in no file; no file creates this binding with those tags: their casts are cut.
            case 13:
                return (ConstraintLayout) this.rootView;
            case 14:
                return (ScrollView) this.rootView;
            default:
                // Tags without a case return rootView uncast.
                return this.rootView;
        }
    }
}
