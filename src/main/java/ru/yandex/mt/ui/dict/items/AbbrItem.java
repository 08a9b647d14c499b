/*
 * Immutable dictionary row holding an abbreviation and its definition, both converted from
 * builders into spannable strings at construction.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import ru.yandex.mt.ui.dict.BaseDictItem;

public final class AbbrItem extends BaseDictItem {
    public final SpannableString text;
    public final SpannableString definition;

    public AbbrItem(
        SpannableStringBuilder text,
        SpannableStringBuilder definition
    ) {
        // The base item receives view type -1.
        super(-1);
        // Converting the builder to a SpannableString means later edits to the builder do not
        // reach this item.
        this.text = SpannableString.valueOf(text);
        this.definition = SpannableString.valueOf(definition);
    }
}
