/*
 * Preview settings for the informer-lines configuration, holding each editable value next to the
 * value it had at construction. getChangedPrefs compares each pair and returns the names of the
 * preference groups that differ. The Context-taking getters ignore the context and return the
 * current values. Lines are compared by identity, so a line counts as the same only if it is the
 * same list instance.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;


import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

public final class InformerLinesPreviewSettings extends WidgetPreviewSettings {
    /**
     * A new outer list copied at construction, so later changes to the base items don't reorder
     * it; the inner lists are still shared.
     */
    public final ArrayList<List<WidgetElement>> mInitialItems;

    public final int mInitialTransparency;
    public int mTransparency;

    public final boolean mInitialIsTrendEnabled;
    public boolean mIsTrendEnabled;

    public final boolean mInitialIsPersonalCollectionsEnabled;
    public boolean mIsPersonalCollectionsEnabled;

    public final boolean mInitialIsSearchLineEnabled;
    public boolean mIsSearchLineEnabled;
    /**
     * Kept without an initial/current pair, and getChangedPrefs never compares it.
     */
    public final boolean mIsSearchLineEnabledDefault;

    public final RegionImpl mRegion;
    /**
     * Both fields are assigned from the same constructor argument.
     */
    public final RegionImpl mInitialRegion;

    public final int mAppWidgetId;

    public InformerLinesPreviewSettings(
        @NonNull final ArrayList<List<WidgetElement>> items,
        final int enabledItemsCount,
        final int activeItemsCount,
        final int transparency,
        final boolean isTrendEnabled,
        final boolean isPersonalCollectionsEnabled,
        final boolean isSearchLineEnabled,
        final boolean isSearchLineEnabledDefault,
        final RegionImpl region,
        final int appWidgetId
    ) {
        // The base constructor takes the active count before the enabled count, the reverse of
        // this constructor's parameter order.
        super(items, activeItemsCount, enabledItemsCount);
        mInitialItems = new ArrayList<>(items);

        mInitialTransparency = transparency;
        mTransparency = transparency;

        mInitialIsTrendEnabled = isTrendEnabled;
        mIsTrendEnabled = isTrendEnabled;

        mInitialIsPersonalCollectionsEnabled = isPersonalCollectionsEnabled;
        mIsPersonalCollectionsEnabled = isPersonalCollectionsEnabled;

        mInitialIsSearchLineEnabled = isSearchLineEnabled;
        mIsSearchLineEnabled = isSearchLineEnabled;
        mIsSearchLineEnabledDefault = isSearchLineEnabledDefault;

        mRegion = region;
        mInitialRegion = region;

        mAppWidgetId = appWidgetId;
    }

    @Override
    public final boolean areItemsEqual(final Object item1, final Object item2) {
        // Identity check: two distinct line lists with equal contents still count as different.
        return item1 == item2;
    }

    @Override
    public final Pair getChangedPrefs() {
        final ArrayList<String> changedPrefs = new ArrayList<>(2);

        if (wasActiveItemsOrderChanged()) {
            changedPrefs.add("LINES");
        }

        if (mInitialTransparency != mTransparency) {
            changedPrefs.add("TRANSPARENCY");
        }

        if (mInitialIsTrendEnabled != mIsTrendEnabled) {
            changedPrefs.add("TREND");
        }

        if (mInitialIsPersonalCollectionsEnabled !=
            mIsPersonalCollectionsEnabled
        ) {
            changedPrefs.add("PERSONAL_COLLECTIONS");
        }

        if (mInitialIsSearchLineEnabled !=
            mIsSearchLineEnabled
        ) {
            changedPrefs.add("SEARCHLINE");
        }

        // Two non-null regions are compared by mId; otherwise a change is reported unless both are
        // null.
        if (mInitialRegion != null && mRegion != null
            ? mInitialRegion.mId != mRegion.mId
            : mInitialRegion != mRegion
        ) {
            changedPrefs.add("REGION");
        }

        // The second value of the pair is always null.
        return new Pair(changedPrefs, null);
    }

    @Override
    public final int getTransparency(final Context context) {
        return mTransparency;
    }

    @Override
    public final boolean isTrendEnabled(final Context context) {
        return mIsTrendEnabled;
    }

    @Override
    public final boolean isSearchLineEnabled(final Context context) {
        return mIsSearchLineEnabled;
    }

    @Override
    public final List<String> getEnabledElementIds(
        final Context context,
        final int index
    ) {
        // index must be a valid position in mItems; the ids come back in the order the line lists
        // its elements.
        final List<WidgetElement> elements = (List<WidgetElement>) mItems.get(index);

        final List<String> result = new ArrayList<>(elements.size());

        for (final WidgetElement element : elements) {
            result.add(element.getId());
        }
        return result;
    }

    @Override
    public final List<List<WidgetElement>> getInitialItems() {
        return mInitialItems;
    }
}
