package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.categories.CategoryAppearance;

/**
 * The appearance a category gets by default: an empty title, key resource 0, visible. Moved,
 * body unchanged, from com.yandex.android.log.SessionLoggerHelper's id 19.
 */
public final class PreferencesCategory$DefaultAppearance implements CategoryAppearance {
    @Override
    public String getTitle() {
        return "";
    }
}
