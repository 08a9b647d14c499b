/*
 * Describes how widget lines are laid out: default, fixed and maximum line counts, elements per
 * line and enabled element ids.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

public interface WidgetLayoutSettings {
    int getDefaultLinesCount();

    List<String> getEnabledElementIds(Context context, int i);

    int getFixedLinesCount();

    int getMaxElementsPerLine();

    int getMaxLinesCount(Context context);
}
