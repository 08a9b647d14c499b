/*
 * Wraps one root view that may belong to one of several layout variants. classId is fixed at
 * construction and decides which type getRoot casts the root to before returning it.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemContactListScreenHeaderBinding implements ViewBinding {
  // Selects which layout this shared binding stands for.
  public final int classId;

  public final View rootView;

  public YpayItemContactListScreenHeaderBinding(int _classId,
                                                @NonNull View rootView) {
      classId = _classId;
      this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
      // Ids 0 and 1 expect a FrameLayout root and any other id expects a TextView; a root of
      // another type makes the cast throw ClassCastException here, not in the constructor.
      switch (classId) {
          case 0:
              return (FrameLayout) rootView;
          case 1:
              return (FrameLayout) rootView;
          default:
              return (TextView) rootView;
      }
  }
}
