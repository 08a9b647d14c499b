/*
 * Wraps a tab list observer and forwards its events. While skipMoveCallback is set, data-set
 * changes, single-tab changes, moves and removals are dropped. Additions and range events always
 * pass through.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.tablist.model.TabListObserver;

public final class TabListObserverImpl implements TabListObserver {
    public final TabListObserver delegate;
    /**
     * When true, onDataSetChanged, onTabChanged, onTabMoved and onTabRemoved are swallowed, while
     * onTabAdded and the range callbacks still reach the delegate.
     */
    public boolean skipMoveCallback;

    public TabListObserverImpl(TabListObserver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDataSetChanged() {
        if (!this.skipMoveCallback) {
            this.delegate.onDataSetChanged();
        }
    }

    @Override
    public final void onTabAdded(int index) {
        this.delegate.onTabAdded(index);
    }

    @Override
    public final void onTabChanged(int index) {
        if (!this.skipMoveCallback) {
            this.delegate.onTabChanged(index);
        }
    }

    @Override
    public final void onTabMoved(int fromIndex, int toIndex) {
        if (!this.skipMoveCallback) {
            // A move is reported to the delegate as a full data-set change, not as a move, and its
            // indices are discarded.
            this.delegate.onDataSetChanged();
        }
    }

    @Override
    public final void onTabRangeAdded(int startIndex, int count) {
        this.delegate.onDataSetChanged();
    }

    @Override
    public final void onTabRangeRemoved(int startIndex) {
        this.delegate.onDataSetChanged();
    }

    @Override
    public final void onTabRemoved(int index) {
        if (!this.skipMoveCallback) {
            this.delegate.onTabRemoved(index);
        }
    }
}
