/*
 * Reads the stored wallpaper autorotation flag once, at construction, into a final field. Before
 * that, it reports a "disabled" event the first time it runs against the experiment-flags
 * preferences, and uses a preferences flag so later constructions stay silent.
 */
package com.yandex.browser.autorotation.data;

import android.content.SharedPreferences;

import com.yandex.report.ReportManager;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.experiments.ExperimentFlagsInventory;

public final class WallpaperAutorotationEnabledState {
    public final boolean enabled;

    public WallpaperAutorotationEnabledState(ExperimentFlagsInventory inventory) {
        Lazy preferences = LazyKt.lazy(new WallpaperAutorotationEnabledState$Preferences());
        Lazy lazyExperimentFlagsRegistry = inventory.lazyExperimentFlagsRegistry;

        // The marker is written before logging, so the event is sent once per preferences store. A
        // missing key counts as false, which means not yet reported.
        if (!((SharedPreferences) lazyExperimentFlagsRegistry.getValue()).getBoolean(
                "wallpaper_autorotation_report_disabled",
                false
        )) {
            ((SharedPreferences) lazyExperimentFlagsRegistry.getValue()).edit()
                    .putBoolean("wallpaper_autorotation_report_disabled", true)
                    .apply();
            ReportManager.getReporter("main").logEvent("wallpaper_autorotation", "disabled", "true");
        }

        // A missing key yields false, so autorotation stays off until true has been stored under
        // this key.
        enabled = ((SharedPreferences) preferences.getValue()).getBoolean(
                "wallpaper_autorotation_enabled_state",
                false
        );
    }
}
