/*
 * Lets clients observe menu events, ask whether the menu list is scrolling, and queue actions to
 * run once scrolling stops.
 */
package com.yandex.omnibarmenu.sliding;

import com.yandex.browser.base.utils.Observable;
import com.yandex.io.ScrollEndAction;

public interface MenuEventDispatcher extends Observable {

    boolean isScrolling();

    void doOnScrollEnd(ScrollEndAction action);
}
