/*
 * Keeps typed references to the views of the card-entry payment screen: card input field, status
 * and error labels, NFC hint popup, Plus card and bottom bar. bind takes the inflated layout,
 * casts its top view to FrameLayout and resolves the fifteen children one by one with
 * ViewCompat.requireViewById, in the constructor's argument order. Nothing is inflated or changed
 * here, so the views keep whatever state the layout gave them until a caller sets it. getRoot
 * returns the top view that was passed in.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView;
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView;
import com.yandex.pay.base.presentation.views.payment.SummaryItemView;
import com.yandex.pay.base.presentation.views.popup.InterceptTouchConstraintLayout;
import com.yandex.pay.base.presentation.views.popup.PopupNfcHint;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentPaymentCardInputBinding implements ViewBinding {

    /**
     * The top view given to bind; ypayRootView is a different FrameLayout found by id inside it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ypayAvatar;

    @NonNull
    public final View ypayAvatarHandler;

    @NonNull
    public final BackButtonView ypayBackButton;

    @NonNull
    public final ButtonBottomBarWithAgreementView ypayBottomBar;

    /**
     * The three TextView fields below arrive as the sixth, seventh and eighth constructor
     * arguments in this order: error label, "or" text, state text; swapping them in a call still
     * compiles.
     */
    @NonNull
    public final TextView ypayCardInputErrorLabel;

    @NonNull
    public final TextView ypayCardInputOrTextView;

    @NonNull
    public final TextView ypayCardInputStateTextView;

    @NonNull
    public final CardInputView ypayCardInputView;

    /**
     * The same InterceptTouchConstraintLayout type that wraps content on other screens, found here
     * under the ypayContentContainer id.
     */
    @NonNull
    public final InterceptTouchConstraintLayout ypayContentContainer;

    @NonNull
    public final ImageView ypayLogo;

    @NonNull
    public final DefaultPlusCardView ypayOpenPlusCard;

    @NonNull
    public final PopupNfcHint ypayPaymentPopupNfcHint;

    /**
     * Found by id below the root, so it is never the same object as rootView.
     */
    @NonNull
    public final FrameLayout ypayRootView;

    @NonNull
    public final SummaryItemView ypaySummaryView;

    /**
     * Assigns each argument to the field in the same position, so a call must follow exactly this
     * parameter order; there is no check beyond the types.
     */
    public YpayFragmentPaymentCardInputBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull BackButtonView backButtonView, @NonNull ButtonBottomBarWithAgreementView buttonBottomBarWithAgreementView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull CardInputView cardInputView, @NonNull InterceptTouchConstraintLayout interceptTouchConstraintLayout, @NonNull ImageView imageView2, @NonNull DefaultPlusCardView defaultPlusCardView, @NonNull PopupNfcHint popupNfcHint, @NonNull FrameLayout frameLayout2, @NonNull SummaryItemView summaryItemView) {
        this.rootView = frameLayout;
        this.ypayAvatar = imageView;
        this.ypayAvatarHandler = view;
        this.ypayBackButton = backButtonView;
        this.ypayBottomBar = buttonBottomBarWithAgreementView;
        this.ypayCardInputErrorLabel = textView;
        this.ypayCardInputOrTextView = textView2;
        this.ypayCardInputStateTextView = textView3;
        this.ypayCardInputView = cardInputView;
        this.ypayContentContainer = interceptTouchConstraintLayout;
        this.ypayLogo = imageView2;
        this.ypayOpenPlusCard = defaultPlusCardView;
        this.ypayPaymentPopupNfcHint = popupNfcHint;
        this.ypayRootView = frameLayout2;
        this.ypaySummaryView = summaryItemView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentPaymentCardInputBinding bind(View view) {
        // The top view must be a FrameLayout or the cast throws ClassCastException. Each lookup's
        // result type is inferred from the constructor parameter it fills, so a view of another
        // class under that id also fails with a cast error.
        return new YpayFragmentPaymentCardInputBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayAvatar),
                ViewCompat.requireViewById(view, R.id.ypayAvatarHandler),
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayBottomBar),
                ViewCompat.requireViewById(view, R.id.ypayCardInputErrorLabel),
                ViewCompat.requireViewById(view, R.id.ypayCardInputOrTextView),
                ViewCompat.requireViewById(view, R.id.ypayCardInputStateTextView),
                ViewCompat.requireViewById(view, R.id.ypayCardInputView),
                ViewCompat.requireViewById(view, R.id.ypayContentContainer),
                ViewCompat.requireViewById(view, R.id.ypayLogo),
                ViewCompat.requireViewById(view, R.id.ypayOpenPlusCard),
                ViewCompat.requireViewById(view, R.id.ypayPaymentPopupNfcHint),
                ViewCompat.requireViewById(view, R.id.ypayRootView),
                ViewCompat.requireViewById(view, R.id.ypaySummaryView));
    }
}
