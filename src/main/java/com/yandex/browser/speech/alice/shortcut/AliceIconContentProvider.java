/*
 * Read-only content provider that tells callers which package owns the Alice icon or the messenger
 * chat list icon. Each query matches the URI against two paths under an authority built by
 * getAuthority from the app's package name. It then reads the owner package stored under the
 * matching key in the Alice icon preferences. The answer is always a one-column, one-row cursor
 * named by that key, holding the package, or an empty string when none is stored or the package is
 * no longer installed. Insert, update, delete and getType do nothing.
 */
package com.yandex.browser.speech.alice.shortcut;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alice.icon.AliceIconComponent;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.android.common.logger.Log;

import ru.yandex.searchplugin.utils.Device;

/**
 * Content provider that exposes the package name owning the Alice and messenger chat list icons.
 */
public class AliceIconContentProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // No setup is done here, and all state is read fresh on each query.
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Context context = getContext();
        // Without a context the preferences cannot be reached, so the query yields no cursor.
        if (context == null) {
            return null;
        }
        if (Log.isEnabled()) {
            uri.toString();
        }
        // The matcher is rebuilt on every query from the current package name: the path "alice"
        // maps to 1 and "messenger/chatlist" maps to 3.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(getAuthority(context.getPackageName()), "alice", 1);
        uriMatcher.addURI(getAuthority(context.getPackageName()), "messenger/chatlist", 3);
        switch (uriMatcher.match(uri)) {
            case 1:
                return getCursor(context, "ALICE_ICON_OWNER_PACKAGE_KEY");
            case 3:
                return getCursor(context, "MESSENGER_CHATLIST_ICON_OWNER_PACKAGE_KEY");
            default:
                // Any other URI, including one with a different authority, gets a null cursor.
                return null;
        }
    }

    @NonNull
    public static MatrixCursor getCursor(Context context, String keyOwnerPackage) {
        AliceIconPreferences aliceIconPreferences = AliceIconComponent.getInstance(context).preferences;
        // A missing key reads as null, which the emptiness check below treats like an empty
        // string.
        String ownerPackage = aliceIconPreferences.mPreferences.getString(keyOwnerPackage, null);
        if (!TextUtils.isEmpty(ownerPackage)) {
            // A package is returned only while it is still installed on the device.
            if (Device.isApplicationInstalled(context, ownerPackage)) {
                String[] columnNames = {keyOwnerPackage};
                MatrixCursor cursor = new MatrixCursor(columnNames, 1);
                String[] columnValues = {ownerPackage == null ? "" : ownerPackage};
                cursor.addRow(columnValues);
                return cursor;
            } else {
                // The owner is no longer installed, so its stored package is dropped
                CachePolicy$EnumUnboxingLocalUtility.m(aliceIconPreferences.mPreferences, keyOwnerPackage);
            }
        }
        // Every failed case falls through to here, so callers always get a row under the key's
        // column, for example "" when nothing was ever stored.
        String[] columnNames = {keyOwnerPackage};
        MatrixCursor cursor = new MatrixCursor(columnNames, 1);
        cursor.addRow(new String[]{""});
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static String getAuthority(String packageName) {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(packageName, ".AliceIconExternalProvider");
    }
}
