package org.chromium.components.infobars;

import android.content.Context;
import android.widget.FrameLayout;

import ru.rustore.sdk.appupdate.b0;

/**
 * Factory for calculating layout parameters for InfoBars.
 */
public interface LayoutParamsFactory {
    /**
     * As an interface constant it is implicitly public, static and final, and shared by every
     * user.
     */
    b0 DEFAULT_INSTANCE = new b0(3);

    FrameLayout.LayoutParams createLayoutParams(Context context);

    int determineGravity(Context context);

    boolean reinflateOnOrientationChange();
}
