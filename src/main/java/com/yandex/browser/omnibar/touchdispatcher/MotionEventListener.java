/*
 * Listener type passed to the swipe interceptor views' setTouchListener; it declares no methods.
 */
package com.yandex.browser.omnibar.touchdispatcher;

public interface MotionEventListener {
}
