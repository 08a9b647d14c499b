package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchlib.util.Uris;

/**
 * The widget preference screens' delegate (the widget-preferences role of the merged
 * jason.statham.JasonCodeRunner, moved here with its bodies unchanged): printer holds the context,
 * debugger the BaseConfigurationActivity (the SharedPreferences for getLastPostedNotificationIds)
 * and context the WidgetConfigurationActivity.
 */
public final class PreferenceScreenDelegate {
    public Object printer;
    public Object debugger;
    public Object context;

    /**
     * Throws IllegalStateException when no activity is attached.
     */
    public final InformerLinesPreviewSettings getInformerLinesPreviewSettings() {
        ensureNonNull((WidgetConfigurationActivity) this.context);
        return (InformerLinesPreviewSettings) ((WidgetConfigurationActivity) this.context).getWidgetPreviewSettings();
    }

    /**
     * Values that do not parse as integers are dropped silently.
     */
    public final Set<Integer> getLastPostedNotificationIds() {
        Set<String> stringSet = ((SharedPreferences) this.debugger).getStringSet("key_last_posted_notification_ids", null);
        if (Uris.isEmpty(stringSet)) {
            return Collections.emptySet();
        }
        HashSet<Integer> hashSet = new HashSet<>(stringSet.size());
        for (String value : stringSet) {
            try {
                hashSet.add(Integer.valueOf(value));
            } catch (NumberFormatException e) {
            }
        }
        return hashSet;
    }

    public static void ensureNonNull(Object value) {
        if (value != null) {
            return;
        }
        throw new IllegalStateException("Called before onAttach or after onDetach");
    }
}
