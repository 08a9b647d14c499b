/*
 * Idiom row with view type 4 whose text also serves as its title, plus a separate definition
 * converted from a builder.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public final class IdiomItem extends DictionaryItem {
    public final SpannableString definition;

    public IdiomItem(
        SpannableStringBuilder text,
        SpannableStringBuilder definition
    ) {
        // Meanings are null, so the definition lives only in this subclass's field.
        super(
            4, // тип вью идиомы
            SpannableString.valueOf(text),
            null
        );
        this.definition = SpannableString.valueOf(definition);
    }
}
