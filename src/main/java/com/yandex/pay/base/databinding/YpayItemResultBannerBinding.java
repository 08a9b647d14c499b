/*
 * Holds the views of a result banner: a FrameLayout root around a LinearLayout background that
 * carries an image, a title, a subtitle and an action TextView. The constructor stores each
 * reference, and getRoot returns the outer FrameLayout.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class YpayItemResultBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * Typed as LinearLayout, not as the root FrameLayout, so styling applied here leaves the outer
   * frame untouched.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public YpayItemResultBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton, @NonNull LinearLayout background, @NonNull ImageView img,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.background = background;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
