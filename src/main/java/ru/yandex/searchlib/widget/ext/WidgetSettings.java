/*
 * Read-only queries, each resolved through a Context, for which widget elements and how many lines
 * to show, transparency, and whether the search line and trend are enabled.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

public interface WidgetSettings {
    List getEnabledElementIds(Context context, int i);

    int getEnabledLinesCount(Context context);

    int getTransparency(Context context);

    boolean isSearchLineEnabled(Context context);

    boolean isTrendEnabled(Context context);
}
