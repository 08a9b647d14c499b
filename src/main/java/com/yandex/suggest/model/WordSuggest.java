package com.yandex.suggest.model;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * "Подсказка" с частью запроса
 */
public class WordSuggest extends BaseSuggest implements ShowTextProvider {
    /**
     * Start position of the shorter part inside the query string, as documented on the
     * constructor.
     */
    public final int mStartIndex;
    public final String mShownText;

    /**
     * Инициализация подсказки
     *
     * @param text        полный текст подсказки
     * @param weight      вес
     * @param startIndex  индекс в строке запроса, с которого пошел более короткая строка запроса
     * @param shownText   строка для отображения
     * @param searchSrc   источник подсказки из гейта
     * @param dataSrc     источник данных из гейта
     * @param dataForLog  логовые данные
     */
    public WordSuggest(@NonNull final String text, final double weight, final int startIndex,
                       @NonNull final String shownText,
                       @NonNull final String searchSrc, @NonNull final String dataSrc,
                       @NonNull final DataForLog dataForLog) {
        // Word suggests never carry an id: uniqueId is always -1 and the string id is unknown.
        super(weight, -1,
                dataForLog, text, searchSrc, dataSrc, BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                false, true);
        this.mStartIndex = startIndex;
        this.mShownText = shownText;
    }

    /**
     * SuggestHelper.isWordSuggest checks only this value, with no instanceof fallback, so changing
     * it stops word suggests from being recognised.
     */
    @Override
    public final int getType() {
        // word (text part) suggest type
        return 0;
    }

    @NonNull
    @Override
    public final String getStringTypeForLog() {
        return "tpah";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        // Start index and shown text must match too. mShownText is expected non-null here.
        WordSuggest that = (WordSuggest) o;
        return mStartIndex == that.mStartIndex &&
                mShownText.equals(that.mShownText);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares.
        return Objects.hash(super.hashCode(), mStartIndex, mShownText);
    }

    @Override
    public final String getFieldsToString() {
        return super.getFieldsToString() + "\n" +
                ", mStartIndex=" + mStartIndex + "\n" +
                ", mShownText='" + mShownText + '\'';
    }

    @Override
    public final String toString() {
        return "WordSuggest{" + getFieldsToString() + "}\n'";
    }
}
