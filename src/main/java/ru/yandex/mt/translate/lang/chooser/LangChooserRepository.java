/*
 * Supplies the chooser's language items and finds one by code, returning the first item with a
 * matching code, or null when the code is null, empty or unmatched.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.text.TextUtils;

import java.util.ArrayList;

public interface LangChooserRepository {

    ArrayList<LangChooserItem> getLangItems();

    default LangChooserItem findItemByLang(String langCode) {
        if (!TextUtils.isEmpty(langCode)) {
            ArrayList<LangChooserItem> items = getLangItems();
            for (LangChooserItem item : items) {
                if (TextUtils.equals(item.langCode, langCode)) {
                    return item;
                }
            }
        }
        return null;
    }
}
