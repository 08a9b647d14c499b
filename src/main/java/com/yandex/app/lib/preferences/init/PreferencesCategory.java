/*
 * Preference category contract: implementers must supply init, while appearance and the preference
 * list fall back to defaults.
 */
package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.categories.CategoryAppearance;

import java.util.Collections;
import java.util.List;

public interface PreferencesCategory {
    default CategoryAppearance appearance() {
        return new PreferencesCategory$DefaultAppearance();
    }

    void init();

    default List preferences() {
        // Shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }
}
