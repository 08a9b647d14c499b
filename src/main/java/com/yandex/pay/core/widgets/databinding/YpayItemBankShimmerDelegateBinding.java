package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The bank shimmer item's views (moved from classId 9 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerBody,
 * bannerHeader, bannerClose and bannerRoot are dividers 1 to 4.
 */
public final class YpayItemBankShimmerDelegateBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayItemBankShimmerDelegateBinding(LinearLayout rootView, View bannerBody,
      View bannerHeader, View bannerClose, View bannerRoot) {
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
  }

  @Override
  public View getRoot() {
    return (LinearLayout) rootView;
  }
}
