/*
 * Receives the gesture tracker on every move, and its result becomes consumeTouchEvent's return
 * value.
 */
package com.yandex.browser.panels.touch;

public interface ScrollGestureInterpreter$ScrollGestureConsumer {

    public abstract boolean onScroll(ScrollGestureInterpreter$GestureTracker gestureTracker);
}
