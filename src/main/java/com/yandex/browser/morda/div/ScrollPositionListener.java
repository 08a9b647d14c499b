/*
 * After every scroll change in the view tree, calls ScrollObserverExtension.bindView$setPosition
 * with the view, extension, key, label and context captured at construction. Adding the listener
 * to a ViewTreeObserver and removing it are left to the caller.
 */
package com.yandex.browser.morda.div;

import android.view.View;
import android.view.ViewTreeObserver;

import com.yandex.div.core.Div2Context;
import com.yandex.lib.the.feed.extension.ScrollObserverExtension;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {

  public final Div2Context context;
  public final ScrollObserverExtension extension;
  public final String key;
  public final String label;
  public final View view;

  public ScrollPositionListener(
      View view,
      ScrollObserverExtension scrollObserverExtension,
      String key,
      String label,
      Div2Context context) {
    this.view = view;
    this.extension = scrollObserverExtension;
    this.key = key;
    this.label = label;
    this.context = context;
  }

  @Override
  public final void onScrollChanged() {
    // The same call that LayoutPositionListener makes after layout, so scrolling alone also
    // refreshes the position.
    ScrollObserverExtension.bindView$setPosition(
        this.view, this.extension, this.key, this.label, this.context);
  }
}
