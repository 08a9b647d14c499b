/*
 * Word inflection row holding a caller-chosen view type and a list of wrapped inflections.
 */
package ru.yandex.mt.ui.dict.items;

import java.util.List;

import ru.yandex.mt.ui.dict.BaseDictItem;

public final class WordInflectionItem extends BaseDictItem {
    public final List<WordInflectionUiWrapper> data;

    public WordInflectionItem(int itemViewType, List<WordInflectionUiWrapper> data) {
        super(itemViewType);
        // A list longer than one element changes this row's vertical offsets in
        // DefaultBorderItemDecoration.
        this.data = data;
    }
}
