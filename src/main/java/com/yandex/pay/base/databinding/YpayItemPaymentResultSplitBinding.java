/*
 * Holds a FrameLayout root that wraps the SplitResultView on the payment result screen. The
 * constructor stores both, and getRoot returns the FrameLayout for attaching.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.feature.splitview.SplitResultView;

public final class YpayItemPaymentResultSplitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SplitResultView splitResultView;

  public YpayItemPaymentResultSplitBinding(@NonNull FrameLayout rootView,
      @NonNull SplitResultView splitResultView) {
    this.rootView = rootView;
    this.splitResultView = splitResultView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
