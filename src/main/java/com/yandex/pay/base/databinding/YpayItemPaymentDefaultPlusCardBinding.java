/*
 * Holds a ConstraintLayout root containing a DefaultPlusCardView. The constructor stores both
 * references, and getRoot returns the root so the item can be placed in a parent.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView;

public final class YpayItemPaymentDefaultPlusCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultPlusCardView basePlusCard;

  public YpayItemPaymentDefaultPlusCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultPlusCardView basePlusCard) {
    this.rootView = rootView;
    this.basePlusCard = basePlusCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
