package com.yandex.pay.base.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.feature.splitview.parts.progress.SplitProgressItemView;

/**
 * The split progress item's views (moved from classId 12 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerBody is the
 * amount, bannerClose the increased-payment hint, bannerHeader the date, bannerRoot the indicator.
 */
public final class YpayViewSplitProgressItemBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayViewSplitProgressItemBinding(ViewGroup rootView, TextView bannerBody,
      ImageView bannerClose, TextView bannerHeader, View bannerRoot) {
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerClose = bannerClose;
    this.bannerHeader = bannerHeader;
    this.bannerRoot = bannerRoot;
  }

  @Override
  public View getRoot() {
    return (SplitProgressItemView) rootView;
  }
}
