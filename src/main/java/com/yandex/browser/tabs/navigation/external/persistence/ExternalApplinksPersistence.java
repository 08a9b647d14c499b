/*
 * Opens the shared preferences file named external_applinks in private mode (0 is MODE_PRIVATE)
 * and keeps the handle in a public final field for callers to read and write.
 */
package com.yandex.browser.tabs.navigation.external.persistence;

import android.app.Application;
import android.content.SharedPreferences;

public final class ExternalApplinksPersistence {
    public final SharedPreferences preferences;

    public ExternalApplinksPersistence(Application app) {
        this.preferences = app.getSharedPreferences("external_applinks", 0);
    }
}
