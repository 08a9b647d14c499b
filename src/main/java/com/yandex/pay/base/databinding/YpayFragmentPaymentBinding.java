/*
 * Keeps typed references to the views of the main payment screen, so callers reach them without
 * repeated id lookups. bind takes an already inflated layout, casts its top view to FrameLayout
 * and resolves each child by resource id with ViewCompat.requireViewById. It hands the results to
 * the constructor in a fixed positional order. The object holds nothing but these final
 * references, and getRoot returns the same view that was given to bind.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.view.TooltipView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentPaymentBinding implements ViewBinding {
    /**
     * The view given to bind itself rather than a child found by id; getRoot returns exactly this
     * instance.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ypayAvatar;

    @NonNull
    public final View ypayAvatarHandler;

    @NonNull
    public final ButtonBottomBarWithAgreementView ypayBottomBar;

    @NonNull
    public final InterceptTouchConstraintLayout ypayInterceptTouchConstraintLayout;

    @NonNull
    public final ImageView ypayLogo;

    @NonNull
    public final BackButtonView ypayPaymentBackButton;

    @NonNull
    public final TooltipView ypayPaymentIncreasedTooltip;

    @NonNull
    public final RecyclerView ypayRecycler;

    /**
     * A second FrameLayout found by id inside the root; it is a different object from rootView
     * even though both have the same type.
     */
    @NonNull
    public final FrameLayout ypayRootContainer;

    @NonNull
    public final SummaryItemView ypaySummaryView;

    /**
     * Still a ViewStub when bind runs; once a caller inflates it, the stub is removed from the
     * hierarchy, and this field keeps pointing at the detached stub instead of the inflated
     * content.
     */
    @NonNull
    public final ViewStub ypayWebviewStub;

    /**
     * Only stores its arguments, and position alone decides which field gets which view, so
     * swapping the two ImageView or the two FrameLayout arguments would still compile but bind the
     * wrong views.
     */
    public YpayFragmentPaymentBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ButtonBottomBarWithAgreementView buttonBottomBarWithAgreementView, @NonNull InterceptTouchConstraintLayout interceptTouchConstraintLayout, @NonNull ImageView imageView2, @NonNull BackButtonView backButtonView, @NonNull TooltipView tooltipView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout2, @NonNull SummaryItemView summaryItemView, @NonNull ViewStub viewStub) {
        this.rootView = frameLayout;
        this.ypayAvatar = imageView;
        this.ypayAvatarHandler = view;
        this.ypayBottomBar = buttonBottomBarWithAgreementView;
        this.ypayInterceptTouchConstraintLayout = interceptTouchConstraintLayout;
        this.ypayLogo = imageView2;
        this.ypayPaymentBackButton = backButtonView;
        this.ypayPaymentIncreasedTooltip = tooltipView;
        this.ypayRecycler = recyclerView;
        this.ypayRootContainer = frameLayout2;
        this.ypaySummaryView = summaryItemView;
        this.ypayWebviewStub = viewStub;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentPaymentBinding bind(View view) {
        // The cast fails with ClassCastException unless the layout's top view is a FrameLayout.
        // Each requireViewById result is inferred as the matching constructor parameter type, so a
        // view of another class under a given id also fails with a cast error.
        return new YpayFragmentPaymentBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayAvatar),
                ViewCompat.requireViewById(view, R.id.ypayAvatarHandler),
                ViewCompat.requireViewById(view, R.id.ypayBottomBar),
                ViewCompat.requireViewById(view, R.id.ypayInterceptTouchConstraintLayout),
                ViewCompat.requireViewById(view, R.id.ypayLogo),
                ViewCompat.requireViewById(view, R.id.ypayPaymentBackButton),
                ViewCompat.requireViewById(view, R.id.ypayPaymentIncreasedTooltip),
                ViewCompat.requireViewById(view, R.id.ypayRecycler),
                ViewCompat.requireViewById(view, R.id.ypayRootContainer),
                ViewCompat.requireViewById(view, R.id.ypaySummaryView),
                ViewCompat.requireViewById(view, R.id.ypayWebviewStub));
    }
}
