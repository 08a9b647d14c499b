/*
 * Holds a FrameLayout root that wraps a BasePaymentView listing payment methods. The constructor
 * stores both, and getRoot returns the FrameLayout as the View to attach.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.payments.BasePaymentView;

public final class YpayItemPaymentDefaultMethodsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BasePaymentView ypayBasePaymentMethods;

  public YpayItemPaymentDefaultMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull BasePaymentView ypayBasePaymentMethods) {
    this.rootView = rootView;
    this.ypayBasePaymentMethods = ypayBasePaymentMethods;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
