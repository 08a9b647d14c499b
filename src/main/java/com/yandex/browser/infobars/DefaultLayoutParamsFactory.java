/*
 * Builds the layout params and gravity used to place infobars. When the
 * change_layout_params_infobars parameter of NEUROBROWSER_POPUP_DESIGN is on, the bar is
 * bottom-centred with a capped width. Otherwise placement depends on tablet versus phone, and
 * foldables (when foldable layout support is enabled) get full width and bottom-centred gravity.
 * reinflateOnOrientationChange is false only where the chosen gravity does not depend on
 * orientation.
 */
package com.yandex.browser.infobars;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.yazeka.R;

import org.chromium.components.infobars.LayoutParamsFactory;
import org.chromium.ui.base.DeviceFormFactor;

public final class DefaultLayoutParamsFactory implements LayoutParamsFactory {

    public static final DefaultLayoutParamsFactory INSTANCE = new DefaultLayoutParamsFactory();
    /**
     * Computed once per instance, when it is constructed.
     */
    public final boolean isFoldable = Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()
            && Config.sConfigCore.isDeviceFoldable();
    /**
     * A value of -1 means not yet read; the margin dimension is cached on first use by the
     * redesigned layout.
     */
    public int mHorizontalMargin = -1;

    @Override // org.chromium.components.infobars.LayoutParamsFactory
    public final FrameLayout.LayoutParams createLayoutParams(Context context) {
        Resources resources = context.getResources();
        NightMode mode = Features.NEUROBROWSER_POPUP_DESIGN;
        mode.getClass();
        // A width of -1 is MATCH_PARENT; the height passed below is always -2 (WRAP_CONTENT).
        int i = -1;
        if (ConfigCore.getParam_gJ3kvFI(mode,
                "change_layout_params_infobars", false)) {
            if (mHorizontalMargin == -1) {
                mHorizontalMargin = resources.getDimensionPixelSize(
                        R.dimen.new_infobar_layout_horizontal_margin);
            }
            // Example: a 1080 px wide screen with a 40 px margin and a 600 px max width gives
            // min(1040, 600) = 600 px. A 500 px screen gives 460 px.
            i = Math.min(resources.getDisplayMetrics().widthPixels - mHorizontalMargin,
                    resources.getDimensionPixelSize(R.dimen.new_infobar_layout_max_width));
        } else {
            // Non-foldable tablets wrap the content width; phones and foldables keep MATCH_PARENT.
            if (DeviceFormFactor.isTablet() && !isFoldable) {
                i = -2;
            }
        }
        return new FrameLayout.LayoutParams(i, -2, determineGravity(context));
    }

    @Override // org.chromium.components.infobars.LayoutParamsFactory
    public final int determineGravity(Context context) {
        NightMode mode = Features.NEUROBROWSER_POPUP_DESIGN;
        mode.getClass();
        if (ConfigCore.getParam_gJ3kvFI(mode,
                "change_layout_params_infobars", false) || isFoldable) {
            // 81 is Gravity BOTTOM | CENTER_HORIZONTAL.
            return 81;
        }
        // The ternary binds looser than |, so tablets get 53 (TOP | RIGHT). Phones get 80 | 5 = 85
        // (BOTTOM | RIGHT) in landscape (orientation 2), or 80 | 1 = 81 in portrait.
        return DeviceFormFactor.isTablet() ? 53 : 80
                | (context.getResources().getConfiguration().orientation == 2 ? 5 : 1);
    }

    @Override // org.chromium.components.infobars.LayoutParamsFactory
    public final boolean reinflateOnOrientationChange() {
        NightMode mode = Features.NEUROBROWSER_POPUP_DESIGN;
        mode.getClass();
        // Only a non-foldable tablet with the parameter off keeps its params across rotation,
        // since its width and its gravity of 53 do not change with orientation.
        return ConfigCore.getParam_gJ3kvFI(mode,
                "change_layout_params_infobars", false) || !DeviceFormFactor.isTablet() || isFoldable;
    }
}
