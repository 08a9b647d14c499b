/*
 * Holds three hash sets and a drop count read from common preferences when the object is built;
 * resetPersistentCounter zeroes both the stored preference and the cached field.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.HashSet;

public final class ShowFabRule {
    public final HashSet mDroppedSourceLang = new HashSet();
    public final HashSet mForbiddenHost = new HashSet();
    public final HashSet mForbiddenSourceLang = new HashSet();

    public int mPersistentCount = CommonPreferences.getInt("com.yandex.browser.tabs.fab.translator.drop_count", 0);

    public final void resetPersistentCounter() {
        // Writes the stored value first and then the in-memory copy, so both read zero afterwards.
        CommonPreferences.setInt(0, "com.yandex.browser.tabs.fab.translator.drop_count");
        this.mPersistentCount = 0;
    }
}
