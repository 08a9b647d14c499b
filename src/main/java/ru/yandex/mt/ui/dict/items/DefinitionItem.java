/*
 * Definition row with view type 9 that keeps a spannable title plus an image URL alongside the
 * text inherited from DictionaryItem.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

public final class DefinitionItem extends DictionaryItem {
    public final SpannableStringBuilder definitionTitle;
    public final String imgUrl;

    public DefinitionItem(
        SpannableStringBuilder definitionTitle,
        SpannableStringBuilder text,
        String imgUrl
    ) {
        // Meanings are passed as null, and DictionaryItem reuses the converted text as this row's
        // title.
        super(
            9, // тип вью блока определения
            SpannableString.valueOf(text),
            null
        );
        // The title stays a builder and is not converted.
        this.definitionTitle = definitionTitle;
        this.imgUrl = imgUrl;
    }
}
