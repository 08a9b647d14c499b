/*
 * Immutable holder for one tracker option, resizeBeforeBlur, fixed at construction.
 */
package com.yandex.smartcam.tracking;

public final class TrackerConfiguration {
    public final boolean resizeBeforeBlur;

    public TrackerConfiguration(boolean resizeBeforeBlur) {
        this.resizeBeforeBlur = resizeBeforeBlur;
    }
}
