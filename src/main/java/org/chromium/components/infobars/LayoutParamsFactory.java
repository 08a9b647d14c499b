/*
 * Defines how InfoBar frame layout parameters and gravity are computed from a Context, and whether
 * orientation changes need reinflation.
 */
package org.chromium.components.infobars;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Factory for calculating layout parameters for InfoBars.
 */
public interface LayoutParamsFactory {
    /**
     * Interface fields are implicitly static and final, so every user shares this one default
     * instance.
     */
    LayoutParamsFactory DEFAULT_INSTANCE = new InfoBarDefaultLayoutParamsFactory();

    FrameLayout.LayoutParams createLayoutParams(Context context);

    int determineGravity(Context context);

    boolean reinflateOnOrientationChange();
}
