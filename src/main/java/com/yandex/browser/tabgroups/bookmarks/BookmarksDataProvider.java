package com.yandex.browser.tabgroups.bookmarks;

import android.content.SharedPreferences;

import com.yandex.favorites.list.adapter.item.BookmarkNodeWrapper;
import com.yandex.favorites.list.adapter.item.BookmarksListItem;
import com.yandex.favorites.list.adapter.item.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of the bookmarks list: each group's header (when headers are shown) followed by its
 * bookmarks while the group is expanded. children runs parallel to groups; a group past its end,
 * such as a root folder row, has no bookmarks. The ids of collapsed groups are kept in the
 * preferences.
 */
public final class BookmarksDataProvider {
    public static final String COLLAPSED_GROUPS_KEY = "bookmarks_collapsed_groups";

    public final SharedPreferences sharedPreferences;
    public final boolean needToShowGroupHeaders;
    public final ArrayList<GroupInfo> groups = new ArrayList<>();
    public final ArrayList<List<BookmarkNodeWrapper>> children = new ArrayList<>();
    /** Told after every change of the rows. */
    public Runnable dataChangedObserver;

    public BookmarksDataProvider(SharedPreferences sharedPreferences, boolean needToShowGroupHeaders) {
        this.sharedPreferences = sharedPreferences;
        this.needToShowGroupHeaders = needToShowGroupHeaders;
    }

    private int headerRows() {
        return needToShowGroupHeaders ? 1 : 0;
    }

    private List<BookmarkNodeWrapper> childrenOf(int groupIndex) {
        return groupIndex < children.size() ? children.get(groupIndex) : Collections.emptyList();
    }

    private int rowsOf(int groupIndex) {
        return headerRows() + (groups.get(groupIndex).isExpanded() ? childrenOf(groupIndex).size() : 0);
    }

    /** Rows before the group at groupIndex; with groupIndex equal to the group count, all rows. */
    public int getItemCountBefore(int groupIndex) {
        int count = 0;
        for (int i = 0; i < groupIndex; i++) {
            count += rowsOf(i);
        }
        return count;
    }

    /** The group whose header or bookmark is at position, or -1 past the last row. */
    public int getGroupIndex(int position) {
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowsOf(i);
            if (position < rows) {
                return i;
            }
            position -= rows;
        }
        return -1;
    }

    /** The bookmark's index inside its group, or -1 for a header row or past the last row. */
    public int getChildIndex(int position) {
        int groupIndex = getGroupIndex(position);
        return groupIndex < 0 ? -1 : position - getItemCountBefore(groupIndex) - headerRows();
    }

    public BookmarksListItem getItemOnPosition(int position) {
        int groupIndex = getGroupIndex(position);
        if (groupIndex < 0) {
            return null;
        }
        int childIndex = position - getItemCountBefore(groupIndex) - headerRows();
        return childIndex < 0 ? groups.get(groupIndex) : childrenOf(groupIndex).get(childIndex);
    }

    public void initCollapsedGroupsFromPreferences() {
        Set<String> collapsed = sharedPreferences.getStringSet(COLLAPSED_GROUPS_KEY, null);
        if (collapsed == null) {
            return;
        }
        for (GroupInfo group : groups) {
            group.setExpanded(!collapsed.contains(String.valueOf(group.id)));
        }
    }

    public void saveCollapsedGroups() {
        Set<String> collapsed = new HashSet<>();
        for (GroupInfo group : groups) {
            if (!group.isExpanded()) {
                collapsed.add(String.valueOf(group.id));
            }
        }
        sharedPreferences.edit().putStringSet(COLLAPSED_GROUPS_KEY, collapsed).apply();
    }

    public void notifyDataChanged() {
        if (dataChangedObserver != null) {
            dataChangedObserver.run();
        }
    }
}
