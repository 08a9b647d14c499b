/*
 * Describes one chooser row: a language code with string and drawable resource ids that are fixed
 * at construction, plus a mutable download state that the model overwrites on each refresh.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ru.yandex.mt.strings.LangUtils;

public final class LangChooserItem {

    /**
     * Ready-made items for English and Russian, built from the same title, native-title and
     * drawable lookups that any other item would use.
     */
    public static final LangChooserItem ENGLISH =
            new LangChooserItem(
                    "en",
                    LangUtils.getLangTitle("en"),
                    LangUtils.getLangNativeTitle("en"),
                    LangChooserUtils.getLangDrawable("en")
            );

    public static final LangChooserItem RUSSIAN =
            new LangChooserItem(
                    "ru",
                    LangUtils.getLangTitle("ru"),
                    LangUtils.getLangNativeTitle("ru"),
                    LangChooserUtils.getLangDrawable("ru")
            );


    public final String langCode;

    @StringRes
    public final int lang;

    @StringRes
    public final int nativeLang;

    @DrawableRes
    public final int iconId;

    /**
     * Starts as unavailable so a freshly built item never has a null state before the download
     * manager is asked.
     */
    @NonNull
    public LangChooserDownloadState downloadState = LangChooserDownloadState$Unavailable.INSTANCE;


    public LangChooserItem(String langCode,
                    @StringRes int lang, @StringRes int nativeLang, @DrawableRes int iconId) {
        this.langCode = langCode;
        this.lang = lang;
        this.nativeLang = nativeLang;
        this.iconId = iconId;
    }


    /**
     * Equality compares the code and all three resource ids but ignores downloadState, so the same
     * language before and after a download still counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LangChooserItem) {
            LangChooserItem other = (LangChooserItem) o;

            return lang == other.lang && iconId == other.iconId && nativeLang == other.nativeLang
                    && TextUtils.equals(langCode, other.langCode);
        }

        return false;
    }

}
