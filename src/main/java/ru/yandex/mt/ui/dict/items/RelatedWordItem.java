/*
 * Row of words related to a source text, with view type 5 and a mutable line limit for displaying
 * them.
 */
package ru.yandex.mt.ui.dict.items;

import java.util.ArrayList;

import ru.yandex.mt.ui.dict.BaseDictItem;

public final class RelatedWordItem extends BaseDictItem {
    public final String srcText;
    public final ArrayList relatedWords;
    public int relatedMaxLines;

    public RelatedWordItem(String srcText, ArrayList relatedWords) {
        super(5); // тип вью блока связанных слов
        this.srcText = srcText;
        this.relatedWords = relatedWords;
        // The limit starts at 3 and can be changed later because the field is not final.
        relatedMaxLines = 3;
    }
}
