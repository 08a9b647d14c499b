package ru.yandex.mt.ui.dict;

/**
 * Dictionary list item with the view type the adapter shows it with.
 */
public abstract class BaseDictItem implements MtUiDictItem {
    public final int itemViewType;
    /** The item's place in its section; the first one, 0, has no space above its title. */
    public int index;
    /** Shown before the list is expanded. */
    public boolean visible;

    public BaseDictItem(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
