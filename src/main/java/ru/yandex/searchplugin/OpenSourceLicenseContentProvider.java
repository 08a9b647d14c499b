/*
 * Content provider that serves one asset, open_source_license.html, through openAssetFile. Every
 * other data operation only marks components as used and returns null or 0. getType reports
 * text/html for any uri.
 */
package ru.yandex.searchplugin;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.galraro.slab.SlabHooks;
import com.yandex.browser.ComponentsUsage;

import java.io.File;
import java.io.FileNotFoundException;

public class OpenSourceLicenseContentProvider extends ContentProvider
{
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        // The same type is returned whatever the uri is.
        return "text/html";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final boolean onCreate() {
        // Creation alone does not call setComponentsUsed, unlike the other operations.
        return true;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        ComponentsUsage.setComponentsUsed();
        Context context = getContext();
        // Before the provider is attached there is no context, and no file is served.
        if (context == null) {
            return null;
        }
        String fileName = uri.getLastPathSegment();
        if ("open_source_license.html".equals(fileName)) {
            // The asset is copied to the cache directory and served read-only from there
            File file = new File(context.getCacheDir(), fileName);
            // The asset is copied again on every open; a failed copy returns null instead of
            // throwing.
            if (SlabHooks.copyFileFromAssets(context, fileName, file.getPath())) {
                // Offset 0 with length -1, which is AssetFileDescriptor.UNKNOWN_LENGTH, exposes
                // the whole copied file.
                return new AssetFileDescriptor(ParcelFileDescriptor.open(file, 268435456), 0L, -1L);
            }
            return null;
        }
        // Any other name throws FileNotFoundException with a message of the form "File name not
        // found".
        throw new FileNotFoundException(TLocalIoTSource$$ExternalSyntheticOutline0.m("File ", fileName, " not found"));
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }
}
