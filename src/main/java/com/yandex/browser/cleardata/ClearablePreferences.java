/*
 * Builds, once at class load, the fixed array of clear-data preference keys, appending
 * "clear_tabs" last when tab clearing applies. In the main process that depends on the tab groups
 * feature and a config parameter. In other processes it depends only on whether a marker file
 * exists in the app's files directory.
 */
package com.yandex.browser.cleardata;

import android.content.Context;

import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.chromium.base.Log;

public abstract class ClearablePreferences {
    /**
     * The anonymous ArrayList subclass runs its initializer before toArray is called, so the
     * optional key is always last and the list itself is dropped.
     */
    public static final String[] PREFERENCES_KEYS = new ArrayList<String>(Arrays.asList(new String[]{"clear_browsing_history", "clear_suggest_history", "clear_site_data", "clear_cache", "clear_infobars", "clear_downloads"})) {
        {
            boolean z;
            if (BrowserProcessType.isMainProcess()) {
                Feature feature = Features.TAB_GROUPS;
                // Tabs are clearable when tab groups are off, or when they are on and the config
                // parameter is true, which defaults to false if it is absent.
                z = !feature.isEnabled() || ConfigCore.getParam_gJ3kvFI(feature, "clear_tabs_setting_enabled", false);
            } else {
                // Outside the main process the setting is mirrored by a marker file.
                Context context = Log.sApplicationContext;
                z = new File(context.getFilesDir(), "clear_tabs_setting_enabled").exists();
            }
            if (z) {
                add("clear_tabs");
            }
        }
    }.toArray(new String[0]);
}
