/*
 * Holds a ConstraintLayout root that wraps a CarouselPaymentMethodsView of split items. The
 * constructor stores both references, and getRoot returns the root as a plain View.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

public final class YpayItemPaymentSplitItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CarouselPaymentMethodsView ypayCarouselItems;

  public YpayItemPaymentSplitItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselPaymentMethodsView ypayCarouselItems) {
    this.rootView = rootView;
    this.ypayCarouselItems = ypayCarouselItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
