/*
 * Keeps a fixed two-way mapping between widget action strings and their job ids, with both
 * directions filled once in the static initializer. Two helpers move values between bundles and
 * intents. The forward map holds twelve action entries, and the sparse array is derived from it,
 * so an action added only to the forward map still gets its reverse entry.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

import ru.yandex.searchlib.widget.ext.Battery;

public abstract class WidgetStartJobActionHelper {
    /**
     * Maps each action string to a boxed Integer job id; the reverse loop casts each value to
     * Integer.
     */
    public static final ArrayMap ACTION_TO_JOB_ID_MAP;
    /**
     * Maps each job id to its action; if two actions ever shared an id, the entry iterated last
     * would overwrite the other.
     */
    public static final SparseArray JOB_ID_TO_ACTION_SPARSE_ARRAY;

    static {
        ArrayMap arrayMap = new ArrayMap(11);
        ACTION_TO_JOB_ID_MAP = arrayMap;
        arrayMap.put("ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS", Battery.WIDGET_OPTIONS_CHANGED_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.PREFS_CHANGED", Battery.WIDGET_PREFS_CHANGE_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.LINES_CHANGED", Battery.WIDGET_LINES_CHANGED_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.REQUEST_UPDATE_INFORMERS", Battery.WIDGET_REQUEST_UPDATE_INFORMERS_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.APPWIDGET_UPDATE", Battery.WIDGET_UPDATE_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE", Battery.WIDGET_CANCEL_INFORMERS_UPDATE_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.LOCATION_PERMISSION_GRANTED", Battery.WIDGET_LOCATION_PERMISSION_GRANTED_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED", Battery.WIDGET_NOTIFY_UPDATE_STARTED_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.UPDATE_BATTERY", Battery.WIDGET_UPDATE_BATTERY_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.UPDATE_INFORMERS", Battery.WIDGET_UPDATE_INFORMERS_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.UPDATE_TIME", Battery.WIDGET_UPDATE_TIME_JOB_ID);
        arrayMap.put("ru.yandex.searchlib.widget.UPDATE_SPECIFIC_INFORMERS", Battery.WIDGET_UPDATE_SPECIFIC_INFORMERS_JOB_ID);
        SparseArray sparseArray = new SparseArray(arrayMap.size());
        JOB_ID_TO_ACTION_SPARSE_ARRAY = sparseArray;
        // Reverse lookup: job id -> action
        Iterator it = arrayMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sparseArray.put(((Integer) entry.getValue()).intValue(), (String) entry.getKey());
        }
    }

    /**
     * Copies only the Integer-valued entries from the first bundle into the second, overwriting
     * same-named keys there; values of any other type, and null values, are skipped. For example,
     * {appWidgetId: 7, name: "x"} copies just appWidgetId.
     */
    public static void copyInts(BaseBundle baseBundle, BaseBundle baseBundle2) {
        for (String str : baseBundle.keySet()) {
            Object obj = baseBundle.get(str);
            if (obj instanceof Integer) {
                baseBundle2.putInt(str, ((Integer) obj).intValue());
            }
        }
    }

    /**
     * Copies the widget id only when the key is present, so an absent key does not become an extra
     * of 0 from getInt's default.
     */
    public static void putAppWidgetId(PersistableBundle persistableBundle, Intent intent) {
        if (persistableBundle.containsKey("appWidgetId")) {
            intent.putExtra("appWidgetId", persistableBundle.getInt("appWidgetId"));
        }
    }
}
