package com.yandex.browser.panels.touch;

import android.view.MotionEvent;

/**
 * Receives touch events and returns nothing, so it cannot claim them.
 */
public interface TouchObserver {
    void onTouchEvent(MotionEvent ev);
}
