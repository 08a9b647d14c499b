/*
 * Receives a tab list's changes as positions or counts. onTabRangeRemoved gets only a count, which
 * TabList.clear fills with the old size.
 */
package com.yandex.browser.tablist.model;

public interface TabListObserver {
    void onDataSetChanged();

    void onTabAdded(int position);

    void onTabChanged(int position);

    void onTabMoved(int fromPosition, int toPosition);

    void onTabRangeAdded(int start, int count);

    void onTabRangeRemoved(int count);

    void onTabRemoved(int position);
}
