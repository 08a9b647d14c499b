/*
 * Binds the error_payment_result layout: inflate builds the view and hands it to bind, which looks
 * up the report TextView and wraps it together with the FrameLayout root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

/**
 * Binding for the payment-result error row: the report text inside a FrameLayout.
 */
public final class ErrorPaymentResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView ypayErrorPaymentResultReportTextview;

  public ErrorPaymentResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ypayErrorPaymentResultReportTextview) {
    this.rootView = rootView;
    this.ypayErrorPaymentResultReportTextview = ypayErrorPaymentResultReportTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so root is the layout's own view
    // rather than the parent that inflating with attach would return, and bind needs that root.
    View root = inflater.inflate(R.layout.error_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPaymentResultBinding bind(@NonNull View rootView) {
    int id = R.id.ypayErrorPaymentResultReportTextview;
    TextView report = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A layout without the report view fails here with a NullPointerException that names the
    // missing id's resource name.
    if (report == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to FrameLayout, so a layout with another root type throws
    // ClassCastException.
    return new ErrorPaymentResultBinding((FrameLayout) rootView, report);
  }
}
