/*
 * Describes where the app was entered from as an immutable pair of a type string and an id string.
 * The constants cover common entry points, and helpers write the pair into Intent or Bundle extras
 * under two fixed keys and read it back. fromBundle and fromIntent return null unless both extras
 * are present, so callers must handle null. equals and hashCode use both strings, so instances
 * with equal fields work as the same map key.
 */
package ru.yandex.common.clid;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class AppEntryPoint {

    private static final String EXTRA_ENTRY_POINT_TYPE = "entry_point_type";

    private static final String EXTRA_ENTRY_POINT_ID = "entry_point_id";

    public static final String DEFAULT_ENTRY_POINT_TYPE = "launcher";

    public static final String DEFAULT_ID = "default";

    public static final String TYPE_WIDGET = "widget";

    public static final String TYPE_BAR = "bar";

    public static final String TYPE_LAUNCHER = "launcher";

    public static final String TYPE_LABEL = "label";

    /**
     * DEFAULT and LAUNCHER both hold type "launcher" and id "default", so they are equal under
     * equals even though they are separate objects.
     */
    public static final AppEntryPoint DEFAULT = new AppEntryPoint(DEFAULT_ENTRY_POINT_TYPE, DEFAULT_ID);
    public static final AppEntryPoint BAR = new AppEntryPoint(TYPE_BAR, DEFAULT_ID);
    public static final AppEntryPoint LAUNCHER = new AppEntryPoint(TYPE_LAUNCHER, DEFAULT_ID);
    /**
     * The widget id is the label with the widget number appended, so this id is "default0".
     */
    public static final AppEntryPoint DEFAULT_WIDGET = new AppEntryPoint(TYPE_WIDGET, getWidgetId(DEFAULT_ID, 0));
    public static final AppEntryPoint LABEL = new AppEntryPoint(TYPE_LABEL, DEFAULT_ID);

    @NonNull
    private final String mEntryPointType;

    @NonNull
    private final String mEntryPointId;

    public AppEntryPoint(@NonNull final String entryPointType, @NonNull final String entryPointId) {
        mEntryPointType = entryPointType;
        mEntryPointId = entryPointId;
    }

    @NonNull
    public static AppEntryPoint custom(@NonNull final String type, @NonNull final String id) {
        return new AppEntryPoint(type, id);
    }

    /**
     * Returns null when extras is null or when either key is missing; a type without an id also
     * gives null rather than a partial entry point.
     */
    public static AppEntryPoint fromBundle(final Bundle extras) {
        AppEntryPoint result = null;
        if (extras != null) {
            final String type = extras.getString(EXTRA_ENTRY_POINT_TYPE, null);
            final String id = extras.getString(EXTRA_ENTRY_POINT_ID);
            if (type != null && id != null) {
                result = new AppEntryPoint(type, id);
            }
        }
        return result;
    }

    public static AppEntryPoint fromIntent(final Intent intent) {
        return fromBundle(intent != null ? intent.getExtras() : null);
    }

    @NonNull
    private static String getWidgetId(@NonNull final String appLabel, final int appWidgetId) {
        return appLabel + appWidgetId;
    }

    /**
     * Clears both keys, so a later fromIntent on the same intent returns null.
     */
    public static void removeFromIntent(@NonNull final Intent intent) {
        intent.removeExtra(EXTRA_ENTRY_POINT_TYPE);
        intent.removeExtra(EXTRA_ENTRY_POINT_ID);
    }

    @NonNull
    public static AppEntryPoint widget(@NonNull final String appLabel, final int appWidgetId) {
        return new AppEntryPoint(TYPE_WIDGET, getWidgetId(appLabel, appWidgetId));
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final AppEntryPoint that = (AppEntryPoint) obj;
        return mEntryPointType.equals(that.mEntryPointType)
                && mEntryPointId.equals(that.mEntryPointId);
    }

    @NonNull
    public String getId() {
        return mEntryPointId;
    }

    @NonNull
    public String getType() {
        return mEntryPointType;
    }

    @Override
    public int hashCode() {
        int result = mEntryPointType.hashCode();
        result = 31 * result + mEntryPointId.hashCode();
        return result;
    }

    public void saveToBundle(@NonNull final Bundle extras) {
        extras.putString(EXTRA_ENTRY_POINT_TYPE, mEntryPointType);
        extras.putString(EXTRA_ENTRY_POINT_ID, mEntryPointId);
    }

    /**
     * Writes the same two keys that fromIntent reads, so saving and then reading gives back an
     * equal entry point.
     */
    public void saveToIntent(@NonNull final Intent intent) {
        intent.putExtra(EXTRA_ENTRY_POINT_TYPE, mEntryPointType);
        intent.putExtra(EXTRA_ENTRY_POINT_ID, mEntryPointId);
    }

    @Override
    public String toString() {
        return "EntryPoint: " + mEntryPointType + ": " + mEntryPointId;
    }

}
