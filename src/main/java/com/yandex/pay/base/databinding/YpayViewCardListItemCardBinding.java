package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The card list item's views (moved from classId 8 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerRoot is the
 * item layout, bannerBody the error text, rootView the card image, bannerClose the radio,
 * bannerHeader the title. getRoot returns bannerRoot.
 */
public final class YpayViewCardListItemCardBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayViewCardListItemCardBinding(ConstraintLayout bannerRoot, TextView bannerBody,
      ImageView rootView, ImageView bannerClose, TextView bannerHeader) {
    this.bannerRoot = bannerRoot;
    this.bannerBody = bannerBody;
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerHeader = bannerHeader;
  }

  @Override
  public View getRoot() {
    return (ConstraintLayout) bannerRoot;
  }
}
