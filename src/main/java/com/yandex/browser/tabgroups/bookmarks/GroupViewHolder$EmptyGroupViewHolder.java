/*
 * Row holder that binds a GroupInfo through the base setGroupInfo, which here only sets
 * accessibility for the item view, and attaches a PreferenceApp$1 click listener built with this
 * holder.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import androidx.preference.PreferenceApp$1;

import com.yandex.favorites.list.adapter.item.GroupInfo;

public final class GroupViewHolder$EmptyGroupViewHolder extends GroupViewHolder {
    @Override
    public final void bind(Object o) {
        GroupInfo bindable = (GroupInfo) o;
        setGroupInfo(bindable, bindable.isExpanded());
        PreferenceApp$1 listener = new PreferenceApp$1(this, 26);
        this.itemView.setOnClickListener(listener);
    }

    public GroupViewHolder$EmptyGroupViewHolder(View view, BookmarksDataProvider dataProvider) {
        super(view, dataProvider);
    }
}
