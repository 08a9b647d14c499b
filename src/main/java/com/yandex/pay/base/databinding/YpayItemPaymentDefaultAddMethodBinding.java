/*
 * Holds the views of a payment item with two option groups, each made of a CashbackBadgeView and
 * an ImageView, plus a ConstraintLayout container and a plain View. The constructor copies the
 * references it keeps into public final fields, and getRoot returns the LinearLayout root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.CashbackBadgeView;

public final class YpayItemPaymentDefaultAddMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CashbackBadgeView ypayAddNewCardBadgeCashback;

  @NonNull
  public final ImageView ypayAddNewCardRadioState;

  @NonNull
  public final ConstraintLayout ypayContainerNewPaymentToken;

  /**
   * Declared as a plain View, so only View-level operations such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View ypayDividerAddPaymentMethod;

  @NonNull
  public final CashbackBadgeView ypayNewPaymentTokenBadgeCashback;

  @NonNull
  public final ImageView ypayNewPaymentTokenRadio;

  public YpayItemPaymentDefaultAddMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CashbackBadgeView ypayAddNewCardBadgeCashback,
      @NonNull ImageView ypayAddNewCardRadioState,
      @NonNull ConstraintLayout ypayContainerNewCard,
      @NonNull ConstraintLayout ypayContainerNewPaymentToken,
      @NonNull View ypayDividerAddPaymentMethod,
      @NonNull CashbackBadgeView ypayNewPaymentTokenBadgeCashback,
      @NonNull ImageView ypayNewPaymentTokenRadio) {
    // The fields are final, so these references stay fixed for the binding's life; if views are
    // later replaced in the hierarchy, the fields do not follow.
    this.rootView = rootView;
    this.ypayAddNewCardBadgeCashback = ypayAddNewCardBadgeCashback;
    this.ypayAddNewCardRadioState = ypayAddNewCardRadioState;
    this.ypayContainerNewPaymentToken = ypayContainerNewPaymentToken;
    this.ypayDividerAddPaymentMethod = ypayDividerAddPaymentMethod;
    this.ypayNewPaymentTokenBadgeCashback = ypayNewPaymentTokenBadgeCashback;
    this.ypayNewPaymentTokenRadio = ypayNewPaymentTokenRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
