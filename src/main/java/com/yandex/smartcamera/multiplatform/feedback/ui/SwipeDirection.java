/*
 * Three swipe states, with IDLE declared between START and END.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

public enum SwipeDirection {
    START,
    IDLE,
    END
}
