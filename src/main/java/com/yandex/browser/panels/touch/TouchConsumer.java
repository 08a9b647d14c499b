package com.yandex.browser.panels.touch;

import android.view.MotionEvent;

/**
 * Touch handler whose boolean result tells the caller whether it took the event.
 */
public interface TouchConsumer {
    boolean consumeTouchEvent(MotionEvent ev);
}
