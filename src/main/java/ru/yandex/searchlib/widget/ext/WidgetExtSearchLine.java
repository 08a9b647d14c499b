/*
 * Resizable search-line widget that, on each update, records a one-time maximum height per widget
 * and empties the enabled element lists of every line before the base class updates it, so this
 * widget keeps no informer elements. It finds its placed widgets by its own class, and it marks
 * usage and logs before passing broadcasts on to the base receiver.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class WidgetExtSearchLine extends BaseResizableWidgetExt {
    @Override
    public final int[] getMyAppWidgetIds(@NonNull final Context context) {
        return WidgetUtils.getAppWidgetIds(context, WidgetExtSearchLine.class);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent, "WidgetExtSearchLine", "onReceive");
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(@NonNull final Context context, @NonNull final AppWidgetManager manager,
                               @NonNull final int[] appWidgetIds) {
        final Resources res = context.getResources();
        // Converts the height dimension from pixels to dp: for example, 96 px at density 2.0 gives
        // 48, and the int cast drops any fraction.
        final int height = (int) (res.getDimension(R.dimen.searchlib_widget_searchline_height) / res.getDisplayMetrics().density);

        for (final int appWidgetId : appWidgetIds) {
            // -1 means no height is stored yet, so a value that is already stored is never
            // overwritten.
            if (Battery.get(context).getInt(Battery.getKey(appWidgetId,
                    "max_height"), -1) == -1) {
                Battery.get(context).edit()
                        .putInt(Battery.getKey(appWidgetId, "max_height"), height)
                        .apply();
            }
            final int linesCount = Battery.getElementLinesCount(context, appWidgetId);
            for (int line = 0; line < linesCount; line++) {
                final List<String> elementIds = Battery.getEnabledElementIds(context, line,
                        appWidgetId);
                // Only lines that still hold elements are written, which avoids needless writes on
                // repeated updates.
                if (!elementIds.isEmpty()) {
                    Battery.setEnabledElementIds(context, Collections.<String>emptyList(), line, appWidgetId);
                }
            }
        }
        // The base update runs after the stored settings change, so it sees the cleared element
        // lists.
        super.onUpdate(context, manager, appWidgetIds);
    }
}
