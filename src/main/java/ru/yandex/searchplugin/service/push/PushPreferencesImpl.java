/*
 * Wraps the private PushPreferences SharedPreferences file, which dispatch uses to record started
 * auth.
 */
package ru.yandex.searchplugin.service.push;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushPreferencesImpl {

    public final SharedPreferences mPreferences;

    public PushPreferencesImpl(Context context) {
        mPreferences = context.getSharedPreferences("PushPreferences", 0);
    }
}
