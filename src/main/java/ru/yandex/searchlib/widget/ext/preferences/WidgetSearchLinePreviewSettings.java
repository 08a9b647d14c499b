/*
 * Preview settings for a widget showing only the search line: the trend is off, no lines or
 * element ids are enabled and transparency is zero.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.util.Pair;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetSearchLinePreviewSettings extends WidgetPreviewSettings {

    public WidgetSearchLinePreviewSettings(
        final List items,
        final int visibleItemsCount,
        final int enabledItemsCount
    ) {
        // The visible count becomes the active count that the base class keeps.
        super(items, visibleItemsCount, enabledItemsCount);
    }

    @Override
    public final List getInitialItems() {
        // With an empty initial list, wasActiveItemsOrderChanged returns true for any non-empty
        // items list and false for an empty one with unchanged counts.
        return Collections.emptyList();
    }

    @Override
    public final Pair getChangedPrefs() {
        return new Pair(new ArrayList(), null);
    }

    @Override
    public final boolean areItemsEqual(final Object first,final Object second) {
        return false;
    }

    @Override
    public final List getEnabledElementIds(final Context context, final int widgetId) {
        return Collections.emptyList();
    }

    @Override
    public final int getEnabledLinesCount(final Context context) {
        // Replaces the base result, so 0 is reported whatever enabled count was passed in.
        return 0;
    }

    @Override
    public final boolean isSearchLineEnabled(final Context context) {
        return true;
    }

    @Override
    public final boolean isTrendEnabled(final Context context) {
        return false;
    }

    @Override
    public final int getTransparency(final Context context) {
        return 0;
    }
}
