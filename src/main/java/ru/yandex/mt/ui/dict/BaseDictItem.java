package ru.yandex.mt.ui.dict;

/**
 * Dictionary list item with the view type the adapter shows it with.
 */
public abstract class BaseDictItem implements MtUiDictItem {
    public final int itemViewType;

    public BaseDictItem(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
