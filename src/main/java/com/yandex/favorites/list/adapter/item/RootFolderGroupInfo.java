/*
 * Marks the root folder's header with its own type code, 3, and keeps a separate expansion state.
 */
package com.yandex.favorites.list.adapter.item;

public final class RootFolderGroupInfo extends GroupInfo {

    /**
     * This field hides GroupInfo.isExpanded and starts as false; the overridden getter and setter
     * use it, so a new root group reports collapsed even though the base constructor set the other
     * field to true.
     */
    public boolean isExpanded;

    public RootFolderGroupInfo(String header, int iconId, int groupType, long id) {
        super(header, iconId, groupType, id);
    }

    @Override // com.yandex.favorites.list.adapter.item.GroupInfo
    public final int getType() {
        return 3;
    }

    @Override // com.yandex.favorites.list.adapter.item.GroupInfo
    public final boolean isExpanded() {
        return this.isExpanded;
    }

    @Override // com.yandex.favorites.list.adapter.item.GroupInfo
    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
