/*
 * Holds a FrameLayout root that wraps the RecyclerView listing cart lines on the payment result
 * screen. getRoot returns the FrameLayout, and the recycler field is where a caller sets an
 * adapter.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class YpayItemPaymentResultCartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView ypayPaymentResultCartRecycler;

  public YpayItemPaymentResultCartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ypayPaymentResultCartRecycler) {
    this.rootView = rootView;
    this.ypayPaymentResultCartRecycler = ypayPaymentResultCartRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
