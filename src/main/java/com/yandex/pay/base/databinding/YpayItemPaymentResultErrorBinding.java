/*
 * Binds an error item on the payment result screen: a ConstraintLayout root with an image, a title
 * and a subtitle. bind works on a view that is already inflated, checks each required child by id,
 * and returns the binding or throws an exception that names the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

public final class YpayItemPaymentResultErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayErrorImageView;

  @NonNull
  public final TextView ypayErrorSubtitle;

  @NonNull
  public final TextView ypayErrorTitle;

  public YpayItemPaymentResultErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayErrorImageView, @NonNull TextView ypayErrorSubtitle,
      @NonNull TextView ypayErrorTitle) {
    this.rootView = rootView;
    this.ypayErrorImageView = ypayErrorImageView;
    this.ypayErrorSubtitle = ypayErrorSubtitle;
    this.ypayErrorTitle = ypayErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike inflate, bind neither creates nor attaches anything; it only looks up children under
   * rootView, so calling it twice on the same view gives two bindings that share the same views.
   */
  @NonNull
  public static YpayItemPaymentResultErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when one comes back null, break leaves the block with
    // id naming that view. For example, if both subtitle and title are missing, the subtitle is
    // reported because it is checked first.
    missingId: {
      id = R.id.ypayErrorImageView;
      ImageView ypayErrorImageView = ViewBindings.findChildViewById(rootView, R.id.ypayErrorImageView);
      if (ypayErrorImageView == null) {
        break missingId;
      }

      id = R.id.ypayErrorSubtitle;
      TextView ypayErrorSubtitle = ViewBindings.findChildViewById(rootView, R.id.ypayErrorSubtitle);
      if (ypayErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.ypayErrorTitle;
      TextView ypayErrorTitle = ViewBindings.findChildViewById(rootView, R.id.ypayErrorTitle);
      if (ypayErrorTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all the child checks have passed.
      return new YpayItemPaymentResultErrorBinding((ConstraintLayout) rootView, ypayErrorImageView,
          ypayErrorSubtitle, ypayErrorTitle);
    }
    // Reached only through break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
