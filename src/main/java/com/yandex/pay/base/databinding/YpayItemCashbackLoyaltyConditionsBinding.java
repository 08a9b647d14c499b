/*
 * Holds a LinearLayout root and the TextView that shows loyalty conditions for a cashback item.
 * The constructor stores both, and getRoot returns the root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemCashbackLoyaltyConditionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ypayTextLoyaltyConditions;

  public YpayItemCashbackLoyaltyConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ypayTextLoyaltyConditions) {
    this.rootView = rootView;
    this.ypayTextLoyaltyConditions = ypayTextLoyaltyConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as the plain View that the ViewBinding contract requires; callers needing
    // LinearLayout methods read rootView instead.
    return rootView;
  }
}
