/*
 * Holds the views of a repeat-payment item: a ConstraintLayout root with an ImageView, a title and
 * a subtitle. The constructor copies each reference into a public final field, and getRoot returns
 * the root.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemPaymentResultRepeatPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayRepeatPaymentImageView;

  @NonNull
  public final TextView ypayRepeatPaymentSubtitle;

  @NonNull
  public final TextView ypayRepeatPaymentTitle;

  public YpayItemPaymentResultRepeatPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayRepeatPaymentImageView,
      @NonNull TextView ypayRepeatPaymentSubtitle, @NonNull TextView ypayRepeatPaymentTitle) {
    // The parameters are stored as given with no null check, so the @NonNull annotations are the
    // only guard against a missing view.
    this.rootView = rootView;
    this.ypayRepeatPaymentImageView = ypayRepeatPaymentImageView;
    this.ypayRepeatPaymentSubtitle = ypayRepeatPaymentSubtitle;
    this.ypayRepeatPaymentTitle = ypayRepeatPaymentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
