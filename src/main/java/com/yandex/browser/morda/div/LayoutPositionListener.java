/*
 * After every global layout pass, calls ScrollObserverExtension.bindView$setPosition with the
 * view, extension, key, label and context captured at construction. Adding the listener to a
 * ViewTreeObserver and removing it are left to the caller.
 */
package com.yandex.browser.morda.div;

import android.view.View;
import android.view.ViewTreeObserver;

import com.yandex.div.core.Div2Context;
import com.yandex.lib.the.feed.extension.ScrollObserverExtension;

public final class LayoutPositionListener
    implements ViewTreeObserver.OnGlobalLayoutListener {

  public final String key;
  public final Div2Context context;
  public final String label;
  public final View view;
  public final ScrollObserverExtension extension;

  public LayoutPositionListener(
      View view,
      ScrollObserverExtension scrollObserverExtension,
      String str,
      String label,
      Div2Context context) {
    this.view = view;
    this.extension = scrollObserverExtension;
    this.key = str;
    this.label = label;
    this.context = context;
  }

  @Override
  public final void onGlobalLayout() {
    // The same call that ScrollPositionListener makes on scroll, so with both registered the
    // position is refreshed after layouts and after scrolls.
    ScrollObserverExtension.bindView$setPosition(
        this.view, this.extension, this.key, this.label, this.context);
  }
}
