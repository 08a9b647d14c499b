package com.yandex.pay.core.widgets.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * The main button's views (moved from classId 10 of the merged
 * com.yandex.browser.books.databinding.LibraryBannerBinding, field names kept): bannerClose is the
 * icon, bannerRoot the container, bannerBody the subtitle, bannerHeader the title.
 */
public final class YpayViewMainButtonBinding implements ViewBinding {
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  public YpayViewMainButtonBinding(ViewGroup rootView, View bannerClose, ViewGroup bannerRoot,
      TextView bannerBody, TextView bannerHeader) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
  }

  @Override
  public View getRoot() {
    return (MainButton) rootView;
  }
}
