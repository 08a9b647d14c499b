/*
 * Holds the header of a more-points item: a LinearLayout root and the header TextView. The
 * constructor keeps both references, and getRoot returns the root as a plain View.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemMorePointsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView yPayMorePointsHeader;

  public YpayItemMorePointsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yPayMorePointsHeader) {
    this.rootView = rootView;
    this.yPayMorePointsHeader = yPayMorePointsHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
