/*
 * Computes tab-switcher animation durations in seconds. Each getter multiplies a millisecond
 * integer resource by the system animator duration scale and divides by 1000, using a scale of 1.0
 * when the setting is absent. For example, a 300 ms resource at scale 0.5 gives 0.15 seconds, and
 * a scale of 0 gives 0.
 */
package com.yandex.browser.tabs.nativeui;

import android.content.Context;
import android.provider.Settings;

import com.yandex.browser.BuildConfig;
import com.yandex.yazeka.R;

import org.chromium.base.Log;

public final class TabSwitcherAnimationBridge {
    public static float getSwipeAnimationDuration() {
        BuildConfig.get();
        Context sApplicationContext = Log.sApplicationContext;
        return (Settings.Global.getFloat(sApplicationContext.getContentResolver(), "animator_duration_scale", 1.0f) * sApplicationContext.getResources().getInteger(R.integer.bro_tab_swipe)) / 1000.0f;
    }

    public static float getSwitchPageAnimationDuration() {
        BuildConfig.get();
        Context sApplicationContext = Log.sApplicationContext;
        return (Settings.Global.getFloat(sApplicationContext.getContentResolver(), "animator_duration_scale", 1.0f) * sApplicationContext.getResources().getInteger(R.integer.bro_tab_switch)) / 1000.0f;
    }
}
