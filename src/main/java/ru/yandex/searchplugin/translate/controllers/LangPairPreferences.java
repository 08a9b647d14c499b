package ru.yandex.searchplugin.translate.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The preferences the last used translation language pair is stored in, opened on first use. */
public final class LangPairPreferences {
    public final Lazy<SharedPreferences> mLock;

    public LangPairPreferences(Context context) {
        mLock = LazyKt.lazy(() -> PreferenceManager.getDefaultSharedPreferences(context));
    }
}
