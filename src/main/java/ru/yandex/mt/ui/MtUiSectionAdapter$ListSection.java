/*
 * A titled section holding a list of items; isValid turns false once the section is marked cleared
 * or when the list is null or empty.
 */
package ru.yandex.mt.ui;

import java.util.List;

public final class MtUiSectionAdapter$ListSection<T> {
    public boolean cleared;
    public final List<? extends T> itemList;
    public final String title;

    public MtUiSectionAdapter$ListSection(String str, List<? extends T> list) {
        this.title = str;
        this.itemList = list;
    }

    /**
     * For example, a section with one item is valid until cleared is set, which invalidates it
     * without touching the list.
     */
    public final boolean isValid() {
        List<? extends T> list = this.itemList;
        if (this.cleared || list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }
}
