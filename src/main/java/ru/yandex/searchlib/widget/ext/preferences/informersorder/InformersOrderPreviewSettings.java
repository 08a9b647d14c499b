/*
 * Preview settings for reordering informer elements on one widget line. The widget has a single
 * line: only the configured line reports enabled element ids, and any other line gets none. The
 * enabled elements are the first mEnabledItemsCount entries of the current item list. When the
 * base class reports that the active items' order changed, getChangedPrefs returns the one key
 * list plus a bundle with the line number. Otherwise it returns an empty key list and a null
 * bundle.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

public final class InformersOrderPreviewSettings extends WidgetPreviewSettings {

    /**
     * Single-entry key list shared by every instance and returned as is by getChangedPrefs, so a
     * change made through any returned pair would be seen by all.
     */
    public static final ArrayList PREF_INFORMERS_ORDER_LIST;

    static {
        PREF_INFORMERS_ORDER_LIST = new ArrayList(1);
        PREF_INFORMERS_ORDER_LIST.add("ELEMENTS");
    }

    public final ArrayList mInitialItems;

    public final int mLine;

    public final boolean mIsTrendEnabled;

    public final boolean mIsSearchLineEnabled;

    public final int mTransparency;

    public InformersOrderPreviewSettings(ArrayList items, int line, int maxScrollingItems,
                                  int index4x1, int transparency,
                                  boolean isTrendEnabled, boolean isNewsEnabled,
                                  boolean isSearchLineEnabled, boolean isWeatherEnabled) {
        super(items, maxScrollingItems, index4x1);
        // Kept as its own copy so getInitialItems reports the list as it was at construction, even
        // if the passed list is reordered later.
        mInitialItems = new ArrayList(items);
        mLine = line;
        mTransparency = transparency;
        mIsTrendEnabled = isTrendEnabled;
        mIsSearchLineEnabled = isSearchLineEnabled;
    }

    @Override
    public final Pair getChangedPrefs() {
        if (wasActiveItemsOrderChanged()) {
            Bundle bundle = new Bundle(1);
            // The bundle records which widget line the new order belongs to.
            bundle.putInt("elementsLineNumber", mLine);
            return new Pair(PREF_INFORMERS_ORDER_LIST, bundle);
        }
        return new Pair(new ArrayList(0), null);
    }

    @Override
    public final boolean areItemsEqual(Object first, Object second) {
        WidgetElement a = (WidgetElement) first;
        WidgetElement b = (WidgetElement) second;
        // Elements match by id; two nulls count as equal, and a null against a non-null does not.
        return a != null && b != null ? a.getId().equals(b.getId()) : a == b;
    }

    @Override
    public final List getEnabledElementIds(Context context, int line) {
        // A line other than mLine, for example 2 when mLine is 0, yields an empty immutable list.
        return line == mLine ? getEnabledElementIds() : Collections.<String>emptyList();
    }

    public final ArrayList getEnabledElementIds() {
        // With 5 items and mEnabledItemsCount of 3, the ids of items 0, 1 and 2 are returned, in
        // their current order.
        ArrayList elements = new ArrayList(mEnabledItemsCount);
        for (int i = 0; i < mEnabledItemsCount; i++) {
            elements.add(((WidgetElement) mItems.get(i)).getId());
        }

        return elements;
    }

    @Override
    public final int getEnabledLinesCount(Context context) {
        return 1;
    }

    @Override
    public final List getInitialItems() {
        return mInitialItems;
    }

    @Override
    public final int getTransparency(Context context) {
        return mTransparency;
    }

    @Override
    public final boolean isTrendEnabled(Context context) {
        return mIsTrendEnabled;
    }

    @Override
    public final boolean isSearchLineEnabled(Context context) {
        return mIsSearchLineEnabled;
    }
}
