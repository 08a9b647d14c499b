/*
 * Glide target whose callbacks ignore both the delivered resource and clearing, so requests into
 * it show nothing anywhere.
 */
package com.yandex.payment.divkit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NoopTarget extends CustomTarget {

  @Override
  public final void onLoadCleared(Drawable drawable) {
  }

  @Override
  public final void onResourceReady(Object resource, Transition transition) {
  }
}
