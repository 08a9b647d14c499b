package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.discounts.UserSplitDiscountView;
import com.yandex.pay.core.widgets.view.YPaySwitch;
import com.yandex.pay.feature.splitview.SplitView;
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList;

/**
 * The split view's views (moved from classId 11 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerBody is the
 * plans list, bannerHeader the plans background, bannerClose the switch, bannerRoot the discount
 * title. The info icon is taken and not kept.
 */
public final class YpayViewSplitBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayViewSplitBinding(SplitView rootView, ImageView icon, SplitPlansAnimatedList bannerBody,
      View bannerHeader, YPaySwitch bannerClose, UserSplitDiscountView bannerRoot) {
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
  }

  @Override
  public View getRoot() {
    return (SplitView) rootView;
  }
}
