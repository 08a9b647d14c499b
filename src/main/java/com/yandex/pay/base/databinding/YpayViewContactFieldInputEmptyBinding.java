/*
 * Binds the empty contact input field layout: inflate creates the view and passes it to bind,
 * which looks up the four child views one after another and only then builds the binding through
 * the private constructor, so every instance holds all five views.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.yazeka.R;

/**
 * Binding of R.layout.ypay_view_contact_field_input_empty: the root and its hint, text, clear
 * indicator and error views.
 */
public final class YpayViewContactFieldInputEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout ypayContactFieldLayoutRoot;

  @NonNull
  public final ImageView ypayClearIndicator;

  @NonNull
  public final TextView ypayInputError;

  @NonNull
  public final TextView ypayInputHint;

  @NonNull
  public final EditText ypayInputText;

  private YpayViewContactFieldInputEmptyBinding(@NonNull ConstraintLayout ypayContactFieldLayoutRoot,
      @NonNull ImageView ypayClearIndicator, @NonNull TextView ypayInputError,
      @NonNull TextView ypayInputHint, @NonNull EditText ypayInputText) {
    this.ypayContactFieldLayoutRoot = ypayContactFieldLayoutRoot;
    this.ypayClearIndicator = ypayClearIndicator;
    this.ypayInputError = ypayInputError;
    this.ypayInputHint = ypayInputHint;
    this.ypayInputText = ypayInputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return ypayContactFieldLayoutRoot;
  }

  @NonNull
  public static YpayViewContactFieldInputEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the inflated layout itself, which is the
    // view bind searches and casts.
    View root = inflater.inflate(R.layout.ypay_view_contact_field_input_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayViewContactFieldInputEmptyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's id;
    // for example, with the clear indicator and error found but no hint, the exception names
    // ypayInputHint.
    int id = R.id.ypayClearIndicator;
    ImageView clearIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (clearIndicator != null) {
      id = R.id.ypayInputError;
      TextView inputError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputError != null) {
        id = R.id.ypayInputHint;
        TextView inputHint = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (inputHint != null) {
          id = R.id.ypayInputText;
          EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
          if (inputText != null) {
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException.
            return new YpayViewContactFieldInputEmptyBinding((ConstraintLayout) rootView,
                clearIndicator, inputError, inputHint, inputText);
          }
        }
      }
    }
    // Reached only when a lookup returned null; the checks stop at the first missing view, so the
    // views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
