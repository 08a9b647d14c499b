/*
 * Paradigm row holding a caller-chosen view type and the builder text shown for it.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableStringBuilder;

import ru.yandex.mt.ui.dict.BaseDictItem;

public final class ParadigmItem extends BaseDictItem {
    public final SpannableStringBuilder text;

    public ParadigmItem(int itemViewType, SpannableStringBuilder text, String imgUrl, int partOfSpeech) {
        super(itemViewType);
        this.text = text;
    }
}
