package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import com.yandex.favorites.list.adapter.item.GroupInfo;

/**
 * A bookmark group header's click: toggles the group open or closed. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 26).
 */
public final class GroupViewHolder$ClickListener implements View.OnClickListener {
    public final GroupViewHolder holder;

    public GroupViewHolder$ClickListener(GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        GroupViewHolder groupViewHolder = this.holder;
        int bindingAdapterPosition2 = groupViewHolder.getBindingAdapterPosition();
        // -1 means the holder is unbound, and the toggle is skipped.
        if (bindingAdapterPosition2 != -1) {
            BookmarksDataProvider dataProvider2 = groupViewHolder.mDataProvider;
            GroupInfo groupInfo = (GroupInfo) dataProvider2.groups.get(dataProvider2.getGroupIndex(bindingAdapterPosition2));
            groupInfo.setExpanded(!groupInfo.isExpanded());
            // The collapsed state is saved before listeners are notified, so it is already
            // stored when the list refreshes.
            dataProvider2.saveCollapsedGroups();
            dataProvider2.notifyDataChanged();
            return;
        }
        return;
    }
}
