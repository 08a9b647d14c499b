/*
 * A content provider that serves no rows: query, insert, delete and update all throw an
 * unsupported-operation exception. Only getType and call do work, and each first marks components
 * as used through ComponentsUsage. call looks up a delegate by its method name in the shared
 * ResourceExchange.sDelegates map while holding that map's lock.
 */
package com.yandex.browser.firstscreen.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.ComponentsUsage;

public final class ResourceProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        // Returning true reports that creation succeeded; no state is set up here.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return "vnd.android.cursor.item/WoBundle";
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw UnsupportedOperationsKt.createUnsupportedOperationException();
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw UnsupportedOperationsKt.createUnsupportedOperationException();
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw UnsupportedOperationsKt.createUnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw UnsupportedOperationsKt.createUnsupportedOperationException();
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        ComponentsUsage.setComponentsUsed();
        // A null arg is rejected before any lookup, so the map lock is never taken for it.
        if (arg == null) {
            throw new IllegalArgumentException("No action");
        }
        // Lock on the shared map so this lookup does not race with other code that synchronizes on
        // it.
        synchronized (ResourceExchange.sDelegates) {
            if (ResourceExchange.sDelegates.get(method) == null) {
                throw new IllegalStateException("No delegate for \"" + method + "\"");
            }
            throw new ClassCastException();
        }
    }
}
