package ru.yandex.searchlib.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.ComponentsUsage;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.yandex.searchlib.SearchLibInternalCommon;

import yads.mx$$ExternalSyntheticLambda0;

public class WidgetInfoContentProvider extends ContentProvider {
    public static final String[] COLUMNS_INFO = {"class", "count"};
    /**
     * An unmatched URI gives -1, which query's default branch turns into a null cursor.
     */
    public final UriMatcher mUriMatcher = new UriMatcher(-1);

    /**
     * When getContext is null, this passes a message to m$2 and then returns null to callers that
     * dereference the result.
     */
    public final Context ensureContext() {
        Context context = this.getContext();
        if (context != null) {
            return context;
        } else {
            mx$$ExternalSyntheticLambda0.m$2("Null context, cannot happen after onCreate");
            return null;
        }
    }

    public boolean onCreate() {
        // Both paths share one authority, e.g. package "com.example" gives
        // "com.example.widget.info".
        String authority = ensureContext().getPackageName() + ".widget.info";
        UriMatcher uriMatcher = this.mUriMatcher;
        uriMatcher.addURI(authority, "infos", 0);
        uriMatcher.addURI(ensureContext().getPackageName() + ".widget.info", "info/*", 1);
        return true;
    }

    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }

    public final String getType(Uri uri) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    public final Uri insert(android.net.Uri uri, ContentValues contentValues) {
        ComponentsUsage.setComponentsUsed();
        return null;
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER.logStart("WidgetInfoContentProvider", "query", null);
        MatrixCursor cursor;
        switch (this.mUriMatcher.match(uri)) {
            case 0:
                cursor = getWidgetInfos(ensureContext(), null);
                return cursor;
            case 1:
                // For ".../info/MyWidget", the last path segment "MyWidget" is used as the widget
                // class name.
                cursor = getWidgetInfos(ensureContext(), uri.getLastPathSegment());
                return cursor;
            default:
                return null;
        }
    }

    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ComponentsUsage.setComponentsUsed();
        return 0;
    }

    /**
     * Builds one row {class name, instance count}. It returns null for an empty name or when the
     * lookup throws; a class with no placed widgets still gives a row with count 0.
     */
    public static Object[] getWidgetInfoValues(Context context, String widgetClass) {
        if (!widgetClass.isEmpty()) {
            try {
                return new Object[] {widgetClass, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widgetClass)).length};
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public final MatrixCursor getWidgetInfos(Context context, String widgetClass) {
        MatrixCursor result;
        List providers;
        // A named class gives a single-row cursor or null; without a name, every provider
        // installed for this package is listed.
        if (!TextUtils.isEmpty(widgetClass)) {
            Object[] values = getWidgetInfoValues(context, widgetClass);
            if (values == null) {
                return null;
            }

            MatrixCursor singleCursor = new MatrixCursor(COLUMNS_INFO);
            singleCursor.addRow(values);
            result = singleCursor;
        } else {
            Object cursor = null;

            try {
                String packageName = context.getPackageName();
                // Any failure while listing providers leaves providers null, so the method returns
                // null rather than an empty cursor.
                AppWidgetManager instance = AppWidgetManager.getInstance(getContext());
                Objects.requireNonNull(packageName);
                providers = instance.getInstalledProvidersForPackage(packageName, null);
            } catch (Exception e) {
                providers = null;
            }

            result = (MatrixCursor) cursor;
            if (providers != null) {
                if (providers.isEmpty()) {
                    result = (MatrixCursor) cursor;
                } else {
                    // The cursor is created only when the first row succeeds, so the result is
                    // null if every provider fails. For example, providers A and B with 3 and 0
                    // placed widgets give the rows (A, 3) and (B, 0).
                    Iterator iterator = providers.iterator();

                    while (iterator.hasNext()) {
                        Object[] rowValues = getWidgetInfoValues(context, ((AppWidgetProviderInfo) iterator.next()).provider.getClassName());
                        Object nextCursor = cursor;
                        if (rowValues != null) {
                            MatrixCursor targetCursor;
                            if (cursor == null) {
                                targetCursor = new MatrixCursor(COLUMNS_INFO);
                            } else {
                                targetCursor = (MatrixCursor) cursor;
                            }

                            targetCursor.addRow(rowValues);
                            nextCursor = targetCursor;
                        }

                        cursor = nextCursor;
                    }

                    result = (MatrixCursor) cursor;
                }
            }
        }

        return result;
    }
}
