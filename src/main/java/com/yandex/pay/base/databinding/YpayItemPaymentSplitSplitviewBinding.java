/*
 * Holds a FrameLayout root that wraps a SplitView. The constructor stores both references, and
 * getRoot returns the FrameLayout for placing the item in a parent.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.feature.splitview.SplitView;

public final class YpayItemPaymentSplitSplitviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SplitView ypaySplitView;

  public YpayItemPaymentSplitSplitviewBinding(@NonNull FrameLayout rootView,
      @NonNull SplitView ypaySplitView) {
    this.rootView = rootView;
    this.ypaySplitView = ypaySplitView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
