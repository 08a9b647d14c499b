/*
 * Base type for border variants. getHasIslandBorder returns true only when features are ready and
 * the island bottom bar's has_island_border parameter is true. Otherwise it returns false, which
 * is also the parameter's default.
 */
package com.yandex.lib.islandbottombar;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;

public abstract class IslandBorder {
    public static final boolean getHasIslandBorder() {
        if (Features.sIsReady) {
            ForceSpotterOff forceSpotterOff = Features.ISLAND_BOTTOM_BAR;
            forceSpotterOff.getClass();
            if (ConfigCore.getParam_gJ3kvFI(forceSpotterOff, "has_island_border", false)) {
                return true;
            }
        }
        return false;
    }
}
