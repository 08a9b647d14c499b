/*
 * Binds a root-level folder row. It reuses the title, icon and triangle binding of
 * GroupViewHolder$NonEmptyGroupViewHolder but replaces its click handling. Both the click handler
 * and the long-click handler are built from this holder and the bound GroupInfo, so each bind
 * wires them to the current group.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import com.evraro.visum.ViewHelpersKt$$ExternalSyntheticLambda1;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.favorites.list.adapter.item.GroupInfo;

public final class GroupViewHolder$RootFolderViewHolder extends GroupViewHolder$NonEmptyGroupViewHolder {
    /**
     * Kept on the holder; the handlers created in bind receive the holder itself.
     */
    public final BookmarksFragment$FolderClickListener mOnBookmarkFolderClickListener;

    public GroupViewHolder$RootFolderViewHolder(View view, BookmarksDataProvider dataProvider,
            BookmarksFragment$FolderClickListener openBookmarkFolderListener,
            LinkLibraryLayoutBookmarkComeback linkLibraryLayout) {
        super(view, dataProvider, linkLibraryLayout);
        this.mOnBookmarkFolderClickListener = openBookmarkFolderListener;
    }

    @Override
    public final void bind(Object o) {
        GroupInfo bindable = (GroupInfo) o;
        setGroupInfo(bindable, bindable.isExpanded());
        FieldViewClickListener clickListener = new FieldViewClickListener(18, this, bindable);
        View view = this.itemView;
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(new ViewHelpersKt$$ExternalSyntheticLambda1(3, this, bindable));
    }
}
