/*
 * Exposes the host app's search library data to other apps in two ways. The first is a query on
 * the single "get/clids" path, which returns the local clid records as a six-column cursor. The
 * second is the call method "GET_COMMON_PREFERENCES", which returns a stored preferences file
 * packed into a Bundle. Both paths block background threads on the library's init latch before
 * they read any shared state. The query path also runs ensureReady, which can trigger a restart
 * when an untrusted package calls while this app is the active bar application. Insert, update,
 * delete and getType change nothing and only record that the component was used.
 */
package ru.yandex.searchlib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.browser.ComponentsUsage;

import java.util.List;
import java.util.Map;

import ru.yandex.common.clid.ClidItem;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;

import yads.mx$$ExternalSyntheticLambda0;

public class SearchLibContentProvider extends ContentProvider {
    /**
     * Built with -1 (UriMatcher.NO_MATCH), so any URI that onCreate did not register matches as -1
     * and query rejects it.
     */
    public final UriMatcher mUriMatcher = new UriMatcher(-1);

    // Restarts on a settings change when this app is the active bar application and the caller is not trusted.
    public static void ensureReady(ClidManager clidManager, Context context, String callingPackage) {
        try {
            String activeBarApplication = clidManager.getActiveBarApplication();
            // A null calling package counts as untrusted, so the restart check can still fire for
            // it.
            boolean isTrusted = callingPackage != null && clidManager.isApplicationTrusted(callingPackage);
            if (context.getPackageName().equals(activeBarApplication) && !isTrusted) {
                DeviceBan.restartOnSettingChanged(context);
            }
        } catch (InterruptedException e) {
        }
    }

    public static Uri getClidsUri(String str) {
        return new Uri.Builder().scheme("content").authority(str + ".searchlib.provider").appendEncodedPath("get/clids").build();
    }

    // Blocks background threads until library initialisation has finished; the main thread never waits.
    public static void waitForAppInit() {
        try {
            if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                Thread.currentThread().getName();
                BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                // Waits on the shared init latch, so no preferences or clids are read before
                // initialisation finishes.
                SearchLibCommon.INIT_LATCH.await();
            }
        } catch (InterruptedException e) {
            // Interruption is reported through the helper, and the method then returns without
            // having waited.
            mx$$ExternalSyntheticLambda0.m("Should not ever happen", e);
        }
    }

    @Override // android.content.ContentProvider
    public final Bundle call(String method, String arg, Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER.logStart("SearchLibContentProvider", "call", method);
        Context context = getContext();
        Bundle bundle2 = null;
        if (context != null) {
            context.getPackageName();
            CommonPreferences commonPreferences = null;
            // Every other method name falls through and returns null.
            if ("GET_COMMON_PREFERENCES".equals(method)) {
                waitForAppInit();
                // The argument picks which preferences file to export: "preferences" or
                // "default_common_preferences". Both are opened with NO_SYNC, and any other
                // argument returns null.
                if ("NOTIFICATION_PREFERENCES".equals(arg)) {
                    ArrayMap arrayMap = NotificationPreferences.STATIC_INFORMERS_ENABLED;
                    SearchLibCommon.impl().getClass();
                    commonPreferences = new CommonPreferences(context, "preferences", SyncPreferencesStrategy.NO_SYNC);
                } else if ("PREFERENCES_MANAGER".equals(arg)) {
                    SearchLibCommon.impl().getClass();
                    commonPreferences = new CommonPreferences(context, "default_common_preferences", SyncPreferencesStrategy.NO_SYNC);
                }
                if (commonPreferences != null) {
                    Bundle result = new Bundle();
                    // If the strategy does not allow updates from a bundle, the bundle comes back
                    // empty but not null. Callers can tell this apart from an unknown method or
                    // argument, which return null.
                    if (((SyncPreferencesStrategy) commonPreferences.mSyncStrategy).allowUpdateFromBundle()) {
                        Map all = commonPreferences.mPreferences.getAll();
                        // The second map comes from the mTime field cast to SharedPreferences.
                        // Both maps go to saveToBundle together.
                        Map all2 = ((SharedPreferences) commonPreferences.mTime).getAll();
                        ((Context) commonPreferences.mContext).getPackageName();
                        CommonPreferences.saveToBundle(all, all2, result);
                    }
                    return result;
                }
            }
        }
        return bundle2;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        ComponentsUsage.setComponentsUsed();
        // Nothing is deleted; reporting 0 rows keeps the provider effectively read-only.
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            String authority = Fragment$5$$ExternalSyntheticOutline0.m(context, new StringBuilder(), ".searchlib.provider");
            // Registers the only path this provider serves, with code 0, which is the value query
            // checks for.
            this.mUriMatcher.addURI(authority, "get/clids", 0);
            return true;
        }
        // Returning false reports that the provider failed to start.
        mx$$ExternalSyntheticLambda0.m$2("Null context, cannot happen after onCreate");
        return false;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER.logStart("SearchLibContentProvider", "query", null);
        Context context = getContext();
        if (context != null) {
            context.getPackageName();
            getCallingPackage();
        }
        // Non-matching URIs are rejected before the init wait, so they never block the caller.
        if (this.mUriMatcher.match(uri) != 0) {
            return null;
        }
        List<ClidItem> clids;
        try {
            waitForAppInit();
            Context providerContext = getContext();
            ClidManager clidManager = SearchLibCommon.impl().mClidManager;
            if (providerContext != null) {
                // The ensureReady check is skipped when there is no context, but clids are still
                // returned.
                ensureReady(clidManager, providerContext, getCallingPackage());
            }
            clids = clidManager.getLocalClidsForExport();
        } catch (InterruptedException e) {
            // An InterruptedException from this block is rethrown unchecked instead of returning a
            // cursor.
            throw new RuntimeException("Should not ever happen", e);
        }
        // The initial row capacity equals the number of clids. An empty list gives a cursor with
        // zero rows, not null.
        MatrixCursor matrixCursor = new MatrixCursor(SearchLibContentProvider$Clids.CLID_COLUMN_NAMES, clids.size());
        for (ClidItem clidItem : clids) {
            // The value order must match the column order of CLID_COLUMN_NAMES: identity,
            // application, type, version, time, clid.
            matrixCursor.addRow(new Object[]{clidItem.getIdentity(), clidItem.getApplication(), clidItem.getType(), clidItem.getVersion(), clidItem.getTime(), clidItem.getClid()});
        }
        return matrixCursor;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        ComponentsUsage.setComponentsUsed();
        // Updates are ignored and always report 0 rows changed.
        return 0;
    }
}
