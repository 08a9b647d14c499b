/*
 * Holds the views of the payment result summary: a total TextView and a points-return group made
 * of a LinearLayout container, an image, a points text and a title. The constructor stores each
 * reference, and getRoot returns the ConstraintLayout root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemPaymentResultSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The return image and texts are kept as separate fields as well, so callers can reach them
   * directly without looking them up inside this container.
   */
  @NonNull
  public final LinearLayout ypayPaymentResultContainerPluspoints;

  @NonNull
  public final ImageView ypayPaymentResultReturnImage;

  @NonNull
  public final TextView ypayPaymentResultReturnPoints;

  @NonNull
  public final TextView ypayPaymentResultReturnTitle;

  /**
   * Shares the ypayTotal name with the merchant title item, but it belongs to this layout's own
   * view tree.
   */
  @NonNull
  public final TextView ypayTotal;

  public YpayItemPaymentResultSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ypayPaymentResultContainerPluspoints,
      @NonNull ImageView ypayPaymentResultReturnImage,
      @NonNull TextView ypayPaymentResultReturnPoints,
      @NonNull TextView ypayPaymentResultReturnTitle, @NonNull TextView ypayTotal) {
    this.rootView = rootView;
    this.ypayPaymentResultContainerPluspoints = ypayPaymentResultContainerPluspoints;
    this.ypayPaymentResultReturnImage = ypayPaymentResultReturnImage;
    this.ypayPaymentResultReturnPoints = ypayPaymentResultReturnPoints;
    this.ypayPaymentResultReturnTitle = ypayPaymentResultReturnTitle;
    this.ypayTotal = ypayTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
