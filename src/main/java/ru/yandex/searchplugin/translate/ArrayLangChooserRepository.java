package ru.yandex.searchplugin.translate;

import android.content.Context;

import java.util.ArrayList;

import ru.yandex.mt.strings.LangUtils;
import ru.yandex.mt.translate.lang.chooser.LangChooserItem;
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserUtils;

/**
 * The languages of one string-array resource, built like DialogLangChooserRepository with the
 * array's id given by the caller.
 */
public final class ArrayLangChooserRepository implements LangChooserRepository {

    public final ArrayList<LangChooserItem> langItems;

    /**
     * Items are built once, in the order of the resource array.
     */
    public ArrayLangChooserRepository(Context context, int langsArrayId) {
        String[] langs = context.getResources().getStringArray(langsArrayId);
        ArrayList<LangChooserItem> list = new ArrayList<>(langs.length);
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
    public final ArrayList<LangChooserItem> getLangItems() {
        // Returns a copy, so callers can reorder or filter it without changing the cached list.
        return new ArrayList<>(langItems);
    }
}
