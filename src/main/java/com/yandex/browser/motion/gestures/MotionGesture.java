/*
 * Lists the motion gestures; FLIP keys the detector and listener maps.
 */
package com.yandex.browser.motion.gestures;

public enum MotionGesture {
    FLIP
}
