package com.yandex.smartcam.tracking.view.animations;

/**
 * Defines available animation types for tracking visualization.
 */
public enum AnimationType {
    /** Displays tracked points as dots */
    DOTS,

    /** Displays tracked points with a snow-like effect */
    SNOW,

    /** No animation effects */
    NOTHING
}
