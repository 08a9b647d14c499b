/*
 * Models a plain query suggestion with an optional table of highlight positions. The shorter
 * constructors chain into the full one. They derive the URL from the text through
 * SuggestHelper.makeSearchUri and fill in defaults for the ids, second line, images and
 * description. copyWithUrlChange keeps every field except the URL, second line and images.
 * Equality adds a key-by-key comparison of the highlights to the FullSuggest check, and the
 * history text is the suggest text itself.
 */
package com.yandex.suggest.model;

import android.net.Uri;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Подсказка с текстом запроса.
 */
public class TextSuggest extends FullSuggest {
    /**
     * May be null. The constructors that build their own search URI always pass null.
     */
    public final SparseIntArray mHighlights;

    public TextSuggest(@NonNull String text, double weight,
                       @NonNull Uri url,
                       @NonNull String searchSrc, @NonNull String dataSrc,
                       @Nullable DataForLog dataForLog, boolean canDelete, boolean canRemoveFromHistory,
                       @Nullable SparseIntArray highlights) {
        // Uses -1 and STR_UNIQUE_ID_UNKNOWN as the ids, null for the second line and images, and
        // an empty description.
        this(text, weight, url, null, null,
                searchSrc, dataSrc, dataForLog,
                -1, BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                canDelete, canRemoveFromHistory, highlights, "");
    }

    public TextSuggest(@NonNull String text, double weight, @NonNull String searchSrc,
                       @NonNull String dataSrc, @Nullable DataForLog dataForLog, boolean canDelete) {
        // Defaults canRemoveFromHistory to true, unlike the next constructor, which takes it as a
        // parameter.
        this(text, weight, SuggestHelper.makeSearchUri(text), searchSrc, dataSrc, dataForLog, canDelete, true, null);
    }

    public TextSuggest(@NonNull String text, double weight, @NonNull String searchSrc, @NonNull String dataSrc, boolean canDelete,
                       boolean canRemoveFromHistory) {
        this(text, weight, SuggestHelper.makeSearchUri(text), searchSrc, dataSrc, null, canDelete, canRemoveFromHistory, null);
    }

    public TextSuggest(@NonNull String text, double weight,
                       @NonNull Uri url, @Nullable String secondLineText, @Nullable Map<String, String> imageUrls,
                       @NonNull String searchSrc, @NonNull String dataSrc,
                       @Nullable DataForLog dataForLog, int uniqueId, String strUniqueId,
                       boolean hasDeleteTarget, boolean hasRemoveFromHistoryTarget, @Nullable SparseIntArray highlights,
                       @NonNull final String description) {
        super(text, weight, url, secondLineText, imageUrls, searchSrc, dataSrc, dataForLog,
                uniqueId, strUniqueId,
                hasDeleteTarget, hasRemoveFromHistoryTarget, description);
        this.mHighlights = highlights;
    }

    @NonNull
    @Override
    public final FullSuggest copyWithUrlChange(@NonNull final Uri url,
                                               @Nullable final String secondLineText,
                                               @Nullable final Map<String, String> imageUrls) {
        return new TextSuggest(mText, mWeight, url, secondLineText, imageUrls, mSourceType, mServerSrc, mDataForLog,
                mUniqueId, mStrUniqueId, mDeletable, mInsertable, mHighlights, mDescription);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TextSuggest that = (TextSuggest) o;
        // Handles the cases the loop cannot. Both null gives true and exactly one null gives
        // false. Two non-null arrays of different sizes are distinct objects, so reference
        // equality also gives false.
        if (mHighlights == null || that.mHighlights == null ||
                mHighlights.size() != that.mHighlights.size()) {
            return mHighlights == that.mHighlights;
        }

        boolean idx = true;
        // SparseIntArray keeps its keys in ascending order, so comparing by index matches the same
        // key set regardless of insertion order. For example, {2:5, 7:9} equals another array
        // holding the same two pairs.
        for (int i = 0; i < mHighlights.size(); i++) {
            idx &= mHighlights.keyAt(i) == that.mHighlights.keyAt(i);
            idx &= mHighlights.valueAt(i) == that.mHighlights.valueAt(i);
        }

        return idx;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mHighlights != null ? mHighlights.hashCode() : 0);
        return result;
    }

    @Override
    public final String getFieldsToString() {
        return super.getFieldsToString() + "\n" +
                ", mHighlights=" + mHighlights;
    }

    @Override
    public String toString() {
        return "TextSuggest{" + getFieldsToString() + "}\n";
    }

    @NonNull
    @Override
    public final String getStringTypeForLog() {
        return "fulltext";
    }

    @Override
    public int getType() {
        // text suggest type
        return 3;
    }

    @NonNull
    @Override
    public final String getHistoryText() {
        return mText;
    }
}
