package com.yandex.browser.customtab;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.tabs.TitleHolder;

/**
 * What the calling app asked of the custom tab: the activity (mManager), its title holder
 * (mFeatureOverrideMap) and the launching intent held by a Storage (mParamOverrideMap).
 */
public final class CustomTabDataHandler {
    public Activity mManager;
    public TitleHolder mFeatureOverrideMap;
    public Storage mParamOverrideMap;

    /**
     * The toolbar colour the intent asks for, or null when it names none or its extras can't be
     * read.
     */
    public final Integer getToolbarColor() {
        Intent intent = (Intent) mParamOverrideMap.mPreferences;
        if (intent == null) {
            return null;
        }
        try {
            if (!intent.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR")) {
                return null;
            }
            return intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
