/*
 * Dictionary item holding the abbreviation entries shown in the carousel.
 */
package ru.yandex.mt.ui.dict.abbr.carousel;

import android.text.SpannableString;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ru.yandex.mt.ui.dict.items.DictionaryItem;

public final class MtUiDictAbbrCarouselItem extends DictionaryItem {

    @NonNull
    public final ArrayList abbrItems;

    public MtUiDictAbbrCarouselItem(
            @NonNull ArrayList abbrItems
    ) {
        // Passes a fixed 10, empty text and null to the base item; the entries live only in
        // abbrItems.
        super(10, SpannableString.valueOf(""), null);

        this.abbrItems = abbrItems;
    }

}
