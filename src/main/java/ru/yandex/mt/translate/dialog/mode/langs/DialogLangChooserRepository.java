/*
 * Builds the list of languages a chooser offers from a string-array resource, turning each
 * language code into an item with its title, native title and icon. The list is built once in the
 * constructor, and getLangItems returns a new list each time, so callers can reorder or trim the
 * result without changing the stored one.
 */
package ru.yandex.mt.translate.dialog.mode.langs;

import android.content.Context;

import ru.yandex.mt.translate.dialog.mode.R;

import java.util.ArrayList;

import ru.yandex.mt.strings.LangUtils;
import ru.yandex.mt.translate.lang.chooser.LangChooserItem;
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserUtils;

public final class DialogLangChooserRepository implements LangChooserRepository {

    public final ArrayList langItems;

    public DialogLangChooserRepository(Context context) {
        // Without an explicit array, the dialog languages array is used.
        this(context, R.array.mt_dialog_langs);
    }

    /** The same chooser over another language array (the translator's and the image recognizer's). */
    public DialogLangChooserRepository(Context context, int langsArrayId) {
        String[] langs = context.getResources().getStringArray(langsArrayId);
        // Items follow the order of the resource array, and an empty array gives an empty list.
        ArrayList list = new ArrayList<>(langs.length);
        for (String lang : langs) {
            list.add(new LangChooserItem(
                    lang,
                    LangUtils.getLangTitle(lang),
                    LangUtils.getLangNativeTitle(lang),
                    LangChooserUtils.getLangDrawable(lang)));
        }
        langItems = list;
    }

    @Override
    public final ArrayList getLangItems() {
        // Only the list is copied; the item objects are shared with the stored list.
        return new ArrayList<>(langItems);
    }

}
