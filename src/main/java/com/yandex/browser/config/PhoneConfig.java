/*
 * Applies window and system UI flags to activities, and acts as a feature override source that
 * contributes no overrides.
 */
package com.yandex.browser.config;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.yandex.browser.BaseBrowserActivity;

import java.util.HashMap;

public final class PhoneConfig implements FeatureOverrideSource {
    public static final String[] VALUES = {"first_paint", "first_contentful_paint", "long_task_or_network_activity_ended"};
    public static PhoneConfig sConfig;

    public void configureActivityFlags(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // OR keeps any visibility bits already set and only adds this one.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1024);
    }

    public void configureMainActivityFlags(BaseBrowserActivity activity) {
        configureActivityFlags(activity);
        Window window = activity.getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        // With CUSTOM_NAV_BAR on, the navigation bar gets color 0 (fully transparent) and no
        // contrast enforcement. Otherwise only transparent_nav_bar of NEURO_WALLPAPERS_2025
        // removes the enforcement, leaving the bar color unchanged.
        if (Features.CUSTOM_NAV_BAR.isEnabled()) {
            window.clearFlags(134217728);
            window.setNavigationBarColor(0);
            window.setNavigationBarDividerColor(0);
            window.setNavigationBarContrastEnforced(false);
        } else {
            FabTabFeature feature = Features.NEURO_WALLPAPERS_2025;
            if (ConfigCore.getParam_gJ3kvFI(feature, "transparent_nav_bar", false)) {
                window.setNavigationBarContrastEnforced(false);
            }
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1536);
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }

    @Override
    public void fillFeatureOverrideMaps(HashMap boolOverrides, HashMap stringOverrides) {
    }

    @Override
    public String getFeatureOverrideString() {
        return null;
    }
}
