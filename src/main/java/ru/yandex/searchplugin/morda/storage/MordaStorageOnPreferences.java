/*
 * Opens the SharedPreferences file named MordaStorage and keeps it in a public field.
 */
package ru.yandex.searchplugin.morda.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class MordaStorageOnPreferences {
    private static final String PREFERENCES_FILE_NAME = "MordaStorage";

    public final SharedPreferences mPreferences;

    public MordaStorageOnPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and repeated calls with the same name return the same
        // shared instance.
        mPreferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, 0);
    }

}
