/*
 * Keeps the list of tray observers that other code adds and removes through the Observable
 * interface. Each argument is cast to the title-position tray observer type before it reaches the
 * shared ObserverList.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerBase$TrayObserver;

import org.chromium.base.ObserverList;

public final class TrayTransitionsStateTracker implements Observable {

  public final ObserverList mStateListeners = new ObserverList();

  @Override
  public final void addObserver(Object o) {
    // An argument of another type throws ClassCastException here, before the list is touched.
    TitlePositionChangerBase$TrayObserver observer = (TitlePositionChangerBase$TrayObserver) o;
    mStateListeners.addObserver(observer);
  }

  @Override
  public final void removeObserver(Object o) {
    TitlePositionChangerBase$TrayObserver observer = (TitlePositionChangerBase$TrayObserver) o;
    mStateListeners.removeObserver(observer);
  }
}
