/*
 * Wraps the app-private shared preferences file "attachments_storage", which the constructor opens
 * once and exposes as a public field.
 */
package com.yandex.attachments.chooser.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class SharedPreferencesStorage {
    public final SharedPreferences sharedPrefs;

    public SharedPreferencesStorage(@NonNull Context context) {
        this.sharedPrefs = context.getSharedPreferences("attachments_storage", Context.MODE_PRIVATE);
    }
}
