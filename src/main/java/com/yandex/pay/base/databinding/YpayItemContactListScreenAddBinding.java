/*
 * Holds only the ConstraintLayout root of the add row in a contact list; no child views are kept.
 * getRoot returns that root as a View.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YpayItemContactListScreenAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public YpayItemContactListScreenAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
