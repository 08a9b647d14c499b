/*
 * Binds a group row that has no title or icon views of its own: only the base accessibility setup
 * in GroupViewHolder.setGroupInfo runs, and a GroupViewHolder$ClickListener for this holder
 * handles taps on the whole row.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import com.yandex.favorites.list.adapter.item.GroupInfo;

public final class GroupViewHolder$EmptyGroupViewHolder extends GroupViewHolder {
    @Override
    public final void bind(Object o) {
        GroupInfo bindable = (GroupInfo) o;
        setGroupInfo(bindable, bindable.isExpanded());
        GroupViewHolder$ClickListener listener = new GroupViewHolder$ClickListener(this);
        this.itemView.setOnClickListener(listener);
    }

    public GroupViewHolder$EmptyGroupViewHolder(View view, BookmarksDataProvider dataProvider) {
        super(view, dataProvider);
    }
}
