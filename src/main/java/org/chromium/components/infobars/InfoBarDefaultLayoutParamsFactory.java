package org.chromium.components.infobars;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.ui.base.DeviceFormFactor;

/**
 * The default layout of InfoBars (LayoutParamsFactory.DEFAULT_INSTANCE): full width, at the top
 * on tablets and at the bottom elsewhere, the same in both orientations. Moved out of the merged
 * ru.rustore.sdk.appupdate.MultiRoleAdapter, whose kind 3 held it.
 */
public final class InfoBarDefaultLayoutParamsFactory implements LayoutParamsFactory {

    @Override
    public FrameLayout.LayoutParams createLayoutParams(Context context) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        return new FrameLayout.LayoutParams(-1, -2, determineGravity(context));
    }

    @Override
    public int determineGravity(Context context) {
        // 48 is Gravity.TOP, used on tablets; 80 is Gravity.BOTTOM, used elsewhere.
        return DeviceFormFactor.isTablet() ? 48 : 80;
    }

    @Override
    public boolean reinflateOnOrientationChange() {
        return false;
    }
}
