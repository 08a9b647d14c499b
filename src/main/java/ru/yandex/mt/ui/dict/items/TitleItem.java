/*
 * Contract for rows that can supply a spannable title on top of the dictionary item contract.
 */
package ru.yandex.mt.ui.dict.items;

import android.text.SpannableString;

import ru.yandex.mt.ui.dict.MtUiDictItem;

public interface TitleItem extends MtUiDictItem {
    SpannableString getTitle();
}
