/*
 * Contract for a gesture-bound action: a fixed string id plus a trigger that performs it.
 */
package com.yandex.browser.motion.gestures.actions;

public interface MotionGestureAction {
    String getId();

    void trigger();
}
