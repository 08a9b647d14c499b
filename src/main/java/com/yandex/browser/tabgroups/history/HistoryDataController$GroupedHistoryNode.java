/*
 * Represents one row of the grouped history list: a type code, the record that stands for the row,
 * and the records collapsed under it. equals requires an exact class match and compares all three
 * values, and hashCode folds the same three values through a HashCodeBuilder, so equal rows give
 * equal hashes.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.utils.UiThreadMutableList;

import java.util.List;

import ru.yandex.chromium.kit.HistoryNode;

import com.yandex.browser.omnibar.bars.address.tray.icons.HashCodeBuilder;

public final class HistoryDataController$GroupedHistoryNode {
    public final UiThreadMutableList mChildren;
    public final HashCodeBuilder mHashCodeBuilder;
    /**
     * Not final because a row can be reused for a new run of records, which replaces this record
     * and clears and refills the children.
     */
    public HistoryNode mHistoryRecord;
    public final int mType;

    public HistoryDataController$GroupedHistoryNode(final int mType, final HistoryNode mHistoryRecord, final List list) {
        this.mHashCodeBuilder = new HashCodeBuilder();
        this.mType = mType;
        this.mHistoryRecord = mHistoryRecord;
        this.mChildren = new UiThreadMutableList(list);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && HistoryDataController$GroupedHistoryNode.class == o.getClass()) {
            final HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode = (HistoryDataController$GroupedHistoryNode)o;
            if (this.mType == historyDataController$GroupedHistoryNode.mType && this.mHistoryRecord.equals(historyDataController$GroupedHistoryNode.mHistoryRecord) && this.mChildren.equals(historyDataController$GroupedHistoryNode.mChildren)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final HashCodeBuilder mHashCodeBuilder = this.mHashCodeBuilder;
        final int mType = this.mType;
        final HistoryNode mHistoryRecord = this.mHistoryRecord;
        final UiThreadMutableList mChildren = this.mChildren;
        // The builder's total is reset on every call, so repeated calls start from the same seed
        // instead of adding to an earlier result.
        mHashCodeBuilder.total = mType + 629;
        mHashCodeBuilder.append(mHistoryRecord);
        mHashCodeBuilder.append(mChildren);
        return mHashCodeBuilder.total;
    }

    /**
     * Types 0 and 2 count as URL rows and type 3 as a search link; other codes match neither
     * check.
     */
    public final boolean isSearchLink() {
        return this.mType == 3;
    }

    public final boolean isUrlType() {
        final int mType = this.mType;
        return mType == 0 || mType == 2;
    }
}
