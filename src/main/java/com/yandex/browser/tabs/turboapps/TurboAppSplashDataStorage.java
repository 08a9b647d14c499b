/*
 * Computes the splash icon size and default splash color from resources at construction. It
 * creates a TurboAppSplashDataStorageBridge with them on deferred browser start and releases it on
 * activity destroy. The constructor registers this object with the activity callback dispatcher.
 * The bridge field is null before start and after destroy.
 */
package com.yandex.browser.tabs.turboapps;

import J.N;

import android.content.res.Resources;

import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

public final class TurboAppSplashDataStorage implements DeferredActivityStart, ActivityDestroy {

    public final int mIconSizePx;
    public final int mDefaultSplashColor;

    public TurboAppSplashDataStorageBridge mTurboAppSplashDataStorageBridge;

    public TurboAppSplashDataStorage(
            Resources resources,
            UpliftFeature wowFeature,
            ActivityCallbackDispatcher callbackDispatcher) {

        // The dimension is divided by the scale-down factor and truncated: 96 px with a factor of
        // 2.5 gives 38 px, and with the feature off the factor is 1.
        mIconSizePx = (int) (
                resources.getDimensionPixelSize(R.dimen.bro_wow_splash_icon_size)
                        / getIconScaleDown(wowFeature)
        );
        mDefaultSplashColor = resources.getColor(R.color.bro_wow_splash_default_splash_color);

        callbackDispatcher.addListener(this);
    }

    /**
     * Clamps the "splash_icon_scale_down" parameter to the range 1 to 5, so the icon never grows
     * and shrinks at most fivefold; 0.5 becomes 1 and 8 becomes 5.
     */
    private float getIconScaleDown(UpliftFeature wowFeature) {
        if (!wowFeature.isEnabled()) {
            return 1.0f;
        }
        wowFeature.isEnabled();
        return Math.min(Math.max(1.0f,
                (float) wowFeature.getDoubleParamUnchecked("splash_icon_scale_down")), 5.0f);
    }

    @Override
    public void onActivityDestroy() {
        TurboAppSplashDataStorageBridge bridge = mTurboAppSplashDataStorageBridge;
        if (bridge != null) {
            // The field is cleared after this call, so a repeated destroy finds null and skips it.
            N.MpXcPjal(bridge.mNativeTurboAppSplashDataStorageBridge, bridge);
            mTurboAppSplashDataStorageBridge = null;
        }
    }

    @Override
    public void onDeferredBrowserStart() {
        mTurboAppSplashDataStorageBridge = new TurboAppSplashDataStorageBridge(this, mIconSizePx, mDefaultSplashColor);
    }
}
