/*
 * A list preference that also carries an icon-loading HandlerThread, an icon cache and an app
 * number. AppIconsListPreferenceFragment copies the thread and cache in onCreate to load icons for
 * the entries.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

import android.content.Context;
import android.os.HandlerThread;

import androidx.pdf.adapter.PdfPageCacheApp;
import androidx.preference.ListPreference;

public class AppIconsListPreference extends ListPreference {
    public final HandlerThread mIconsHandlerThread;
    public final PdfPageCacheApp mIconsCache;
    public final int mAppNumber;

    public AppIconsListPreference(HandlerThread iconsHandlerThread, PdfPageCacheApp iconsCache, Context context, int number) {
        super(context);
        mIconsHandlerThread = iconsHandlerThread;
        mAppNumber = number;
        mIconsCache = iconsCache;
    }
}
