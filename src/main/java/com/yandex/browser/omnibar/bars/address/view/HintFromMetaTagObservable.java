/*
 * Provides Observable registration for tab title-from-tag observers. Each argument is cast and
 * then forwarded to the injected ObservableDelegate, which holds the actual observer list.
 * ContentPart keeps a reference to this object as its tab part.
 */
package com.yandex.browser.omnibar.bars.address.view;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.tabs.WebTabController$TabTitleFromTagObserverImpl;

public final class HintFromMetaTagObservable implements Observable {
  public final ObservableDelegate delegate;

  public HintFromMetaTagObservable(final ObservableDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void addObserver(final Object o) {
    // An argument of another type throws ClassCastException before the delegate is called.
    WebTabController$TabTitleFromTagObserverImpl observer =
        (WebTabController$TabTitleFromTagObserverImpl) o;
    this.delegate.addObserver(observer);
  }

  @Override
  public final void removeObserver(final Object o) {
    WebTabController$TabTitleFromTagObserverImpl observer =
        (WebTabController$TabTitleFromTagObserverImpl) o;
    this.delegate.removeObserver(observer);
  }
}
