/*
 * Base row for dictionary entries that stores a view type, a text and optional meanings, and
 * exposes the text as its title through TitleItem.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;

import ru.yandex.mt.ui.dict.BaseDictItem;

public class DictionaryItem extends BaseDictItem implements TitleItem {
    public final SpannableString text;
    public final SpannableString meanings;

    public final SpannableString title;

    public DictionaryItem(
        int itemViewType,
        SpannableString text,
        SpannableString meanings
    ) {
        super(itemViewType);
        this.text = text;
        this.meanings = meanings;
        // The title is the same object as text, so getTitle returns whatever text holds, including
        // null.
        this.title = text;
    }

    @Override
    public final SpannableString getTitle() {
        return title;
    }
}
