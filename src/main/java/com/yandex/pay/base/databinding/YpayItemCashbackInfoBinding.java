/*
 * Holds the views of a cashback info item whose root and points layout are both typed
 * YandexPlusPointsView. The constructor stores the two references as given, and getRoot returns
 * the root for attaching to a parent.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.view.YandexPlusPointsView;

public final class YpayItemCashbackInfoBinding implements ViewBinding {
  @NonNull
  public final YandexPlusPointsView rootView;

  @NonNull
  public final YandexPlusPointsView yandexPlusPointsLayout;

  public YpayItemCashbackInfoBinding(@NonNull YandexPlusPointsView rootView,
      @NonNull YandexPlusPointsView yandexPlusPointsLayout) {
    this.rootView = rootView;
    this.yandexPlusPointsLayout = yandexPlusPointsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
