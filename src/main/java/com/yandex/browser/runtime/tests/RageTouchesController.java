/*
 * Declares a single callback that receives touch MotionEvents.
 */
package com.yandex.browser.runtime.tests;

import android.view.MotionEvent;

public interface RageTouchesController {
    void onTouchEvent(MotionEvent event);
}
