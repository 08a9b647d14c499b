/*
 * Content provider that serves no data: each data operation only records that app components were
 * used, then returns an empty result.
 */
package com.yandex.browser.fonts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.browser.ComponentsUsage;

public class FontsProvider extends ContentProvider {
    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        ComponentsUsage.setComponentsUsed();
        // Reports zero rows affected.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Returning false reports the provider as not loaded; unlike the other methods, it does
        // not record component usage.
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        ComponentsUsage.setComponentsUsed();
        // A null cursor means no rows are ever returned.
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }
}
