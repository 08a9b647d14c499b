/*
 * Holds a cashback text item: a LinearLayout root and a header TextView. The constructor copies
 * both references into final fields, and getRoot returns the root as a View.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemCashbackTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView yPayTextHeader;

  public YpayItemCashbackTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yPayTextHeader) {
    this.rootView = rootView;
    this.yPayTextHeader = yPayTextHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
