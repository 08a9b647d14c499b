/*
 * Base class for dimension observers; both callbacks are empty, so subclasses override only what
 * they need.
 */
package com.yandex.browser;

import android.graphics.Rect;

public abstract class RootLayoutDimensions$DimensionsChangeObserver {
    public void onHeightChanged() {
    }

    public void onMarginsChanged(Rect rect) {
    }
}
