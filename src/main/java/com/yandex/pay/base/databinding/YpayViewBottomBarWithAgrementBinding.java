package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bottom bar with agreement's views (moved from classId 7 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerRoot is the
 * layout, rootView the main button, bannerBody the agreement text, bannerHeader the Plus trial
 * view, bannerClose the Plus view. getRoot returns bannerRoot.
 */
public final class YpayViewBottomBarWithAgrementBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayViewBottomBarWithAgrementBinding(ConstraintLayout bannerRoot, View rootView,
      TextView bannerBody, View bannerHeader, ConstraintLayout bannerClose) {
    this.bannerRoot = bannerRoot;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
  }

  @Override
  public View getRoot() {
    return (ConstraintLayout) bannerRoot;
  }
}
