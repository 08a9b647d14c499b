/*
 * Stores one integer per app widget id in a SharedPreferences instance, keyed by the id as a
 * decimal string. The preferences are opened on the first getPreferences call through the lazy
 * delegate, and saveWidgetIds gathers all its writes into one editor that is applied once.
 */
package ru.yandex.searchplugin.widgets;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Stores an owner value for each app widget id in shared preferences.
 */
public final class WidgetOwnersController {

    public static final Class[] CONTROLLED_WIDGET_CLASSES = WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES.clone();

    public final Context context;
    public final Lazy preferences$delegate;

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences$delegate.getValue();
    }

    public WidgetOwnersController(Context context) {
        this.context = context;
        this.preferences$delegate = (Lazy) LazyKt.lazy(new WidgetOwnersController$PreferencesInitializer(this));
    }

    /**
     * With overwriteExisting false, ids that already have a key keep their value. An editor is
     * opened only when some key is written, so an empty array or all-present ids write nothing.
     * For example, ids {3, 7} with "3" stored write only "7".
     */
    public final void saveWidgetIds(int[] widgetIds, int forValue, boolean overwriteExisting) {
        SharedPreferences.Editor editor = null;
        for (int widgetId : widgetIds) {
            String key = String.valueOf(widgetId);
            if (overwriteExisting || !getPreferences().contains(key)) {
                if (editor == null) {
                    editor = getPreferences().edit();
                }
                editor.putInt(key, forValue);
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }
}
