/*
 * Receives a touch MotionEvent asking for focus and returns a boolean result.
 */
package com.yandex.smartcam.focus;

import android.view.MotionEvent;

public interface FocusRequestListener {
    boolean requestFocus(MotionEvent motionEvent);
}
