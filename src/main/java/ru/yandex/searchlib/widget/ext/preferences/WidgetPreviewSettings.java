/*
 * Holds a widget's preview item list and counts, and keeps the counts given at construction.
 * Subclasses supply the starting list, the item comparison and the changed preferences, which
 * wasActiveItemsOrderChanged uses to detect user edits.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.util.Pair;


import java.util.List;

import ru.yandex.searchlib.widget.ext.WidgetSettings;

public abstract class WidgetPreviewSettings implements WidgetSettings {

    /**
     * These copies are compared with the current values in wasActiveItemsOrderChanged. Only
     * mEnabledItemsCount and mItems can change later.
     */
    public final int mInitialActiveItemsCount;
    public final int mInitialEnabledItemsCount;
    public final int mActiveItemsCount;
    public int mEnabledItemsCount;
    public List mItems;

    public WidgetPreviewSettings(
        final List items,
        final int activeItemsCount,
        final int enabledItemsCount
    ) {
        mInitialActiveItemsCount = activeItemsCount;
        mInitialEnabledItemsCount = enabledItemsCount;
        mItems = items;
        mActiveItemsCount = activeItemsCount;
        mEnabledItemsCount = enabledItemsCount;
    }

    @Override
    public int getEnabledLinesCount(final Context context) {
        return mEnabledItemsCount;
    }

    public abstract List getInitialItems();

    /**
     * Caps the active count at the list size; for example, 5 active with 3 items gives 3.
     */
    public final int getActiveItemsCount() {
        int itemsCount = mItems.size();
        return Math.min(mActiveItemsCount, itemsCount);
    }

    public abstract Pair getChangedPrefs();

    public final boolean wasActiveItemsOrderChanged() {
        List initialItemsList = getInitialItems();

        if (mActiveItemsCount != mInitialActiveItemsCount
                || initialItemsList.size() != mItems.size()
                || mEnabledItemsCount != mInitialEnabledItemsCount) {

            return true;
        }

        // The sizes match by this point, so both lists hold index i. For example, initial [A,B,C]
        // and current [A,C,B] with 2 active compares A with A, then B with C, and returns true;
        // with 1 active it returns false.
        int itemsCount = Math.min(mActiveItemsCount, initialItemsList.size());
        for (int i = 0; i < itemsCount; ++i) {
            if (!areItemsEqual(initialItemsList.get(i), mItems.get(i))) {
                return true;
            }
        }
        return false;
    }

    public abstract boolean areItemsEqual(Object first, Object second);
}
