/*
 * Holds the merchant title item: a ConstraintLayout root and the ypayTotal TextView. The
 * constructor stores both references, and getRoot returns the root for attaching.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemMerchantTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ypayTotal;

  public YpayItemMerchantTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
