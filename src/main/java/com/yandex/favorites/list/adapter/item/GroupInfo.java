/*
 * Describes a group header row with a fixed id, title, icon and group type, plus a mutable
 * expansion flag.
 */
package com.yandex.favorites.list.adapter.item;

public class GroupInfo implements BookmarksListItem {

    public final long id;
    public final String header;
    public final int iconId;
    public final int groupType;
    /**
     * The constructor sets this to true, so every new group shows as expanded until
     * setExpanded(false) is called.
     */
    public boolean isExpanded;

    public GroupInfo(String header, int iconId, int groupType, long id) {
        this.id = id;
        this.header = header;
        this.iconId = iconId;
        this.groupType = groupType;
        this.isExpanded = true;
    }

    /**
     * Type code 1 identifies plain group headers.
     */
    @Override // com.yandex.favorites.list.adapter.item.BookmarksListItem
    public int getType() {
        return 1;
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
