/*
 * Binds a payment result card: a ConstraintLayout root with a bank logo ImageView and a payment
 * type TextView. inflate builds the layout, checks each required child by id, and either returns a
 * binding or throws an exception that names the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

public final class YpayItemPaymentResultCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ypayCardBankLogo;

  @NonNull
  public final TextView ypayPaymentType;

  public YpayItemPaymentResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ypayCardBankLogo, @NonNull TextView ypayPaymentType) {
    this.rootView = rootView;
    this.ypayCardBankLogo = ypayCardBankLogo;
    this.ypayPaymentType = ypayPaymentType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemPaymentResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent, which may be null, only supplies layout parameters; with attachToRoot false the root
    // is not added to it, so the caller must attach it.
    View root = inflater.inflate(R.layout.ypay_item_payment_result_card, parent, false);
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the missing view's id for the message below.
    missingId: {
      id = R.id.ypay_card_bank_logo;
      ImageView ypayCardBankLogo = ViewBindings.findChildViewById(root, R.id.ypay_card_bank_logo);
      if (ypayCardBankLogo == null) {
        break missingId;
      }

      id = R.id.ypay_payment_type;
      TextView ypayPaymentType = ViewBindings.findChildViewById(root, R.id.ypay_payment_type);
      if (ypayPaymentType == null) {
        break missingId;
      }

      id = R.id.ypay_payment_type_title;
      TextView ypayPaymentTypeTitle = ViewBindings.findChildViewById(root, R.id.ypay_payment_type_title);
      if (ypayPaymentTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new YpayItemPaymentResultCardBinding((ConstraintLayout) root, ypayCardBankLogo,
          ypayPaymentType);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name, so
    // a missing bank logo gives a message ending in id/ypay_card_bank_logo.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
