/*
 * Adds to an object suggest a text to search, a fact meta and a list of subfacts. When the text to
 * search is null, mText takes its place for both search and history. copyWithUrlChange rebuilds
 * the fact with a new uri and the two url-related arguments, and keeps everything else, including
 * the same subfact list. equals and hashCode add the text to search and the meta, but not the
 * subfacts.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.fact.FactSuggestMeta;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fact suggest: a ready answer (text and description) that searches for its own text to search.
 * Type 2 is the one SuggestHelper.isFactSuggest matches.
 */
public class FactSuggest extends ObjectSuggest {
    @Nullable
    public final String mTextToSearch;
    @Nullable
    public final FactSuggestMeta mMeta;
    /** The fact's tabs, each a fact suggest of its own; null when it has none. */
    @Nullable
    public final List<FactSuggest> mSubfacts;

    /**
     * The list is cast without checking its elements. A list holding something other than
     * FactSuggest is accepted here and fails only when an element is read.
     */
    @SuppressWarnings("unchecked")
    public FactSuggest(@NonNull final String text, @Nullable final String description,
                       @Nullable final String textToSearch, final double weight,
                       @Nullable final FactSuggestMeta meta, @NonNull final Uri uri,
                       @Nullable final String textForUrl, @Nullable final Map<String, String> queryParams,
                       final String sourceType, final String serverSrc, @Nullable final DataForLog dataForLog,
                       final boolean deletable, final boolean insertable, @Nullable final List<?> subFacts) {
        super(text, weight, uri, textForUrl, queryParams, sourceType, serverSrc, dataForLog,
                -1, STR_UNIQUE_ID_UNKNOWN, deletable, insertable, description);
        mTextToSearch = textToSearch;
        mMeta = meta;
        mSubfacts = (List<FactSuggest>) subFacts;
    }

    @Nullable
    @Override
    public FactSuggestMeta getMeta() {
        return mMeta;
    }

    @NonNull
    @Override
    public String getTextToSearch() {
        // Example: text "Paris" with no text to search gives "Paris". With a text to search of
        // "Paris France" it gives that instead.
        return mTextToSearch != null ? mTextToSearch : mText;
    }

    @Nullable
    @Override
    public String getHistoryText() {
        // The history keeps exactly what would be searched.
        return getTextToSearch();
    }

    @NonNull
    @Override
    public FactSuggest copyWithUrlChange(@NonNull final Uri uri, @Nullable final String textForUrl,
                                         @Nullable final Map<String, String> queryParams) {
        // Passes the same subfact list and meta objects, so the copy shares them with the
        // original.
        return new FactSuggest(mText, mDescription, mTextToSearch, mWeight, mMeta, uri, textForUrl, queryParams,
                mSourceType, mServerSrc, mDataForLog, mDeletable, mInsertable, mSubfacts);
    }

    @Override
    public int getType() {
        // fact suggest type
        return 2;
    }

    @Override
    public String getStringTypeForLog() {
        // Ignores the log data, so the client_type in the show parameters is always "fact".
        return "fact";
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final FactSuggest that = (FactSuggest) o;
        // Two facts that differ only in their subfacts are equal.
        return Objects.equals(mTextToSearch, that.mTextToSearch) && Objects.equals(mMeta, that.mMeta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mTextToSearch, mMeta);
    }

    @Override
    public String getFieldsToString() {
        return super.getFieldsToString() + "\n" +
                ", mTextToSearch='" + mTextToSearch + '\'' + "\n" +
                ", mMeta=" + mMeta;
    }

    @Override
    public String toString() {
        // Uses a fixed class name and ends with a newline, unlike the base toString.
        return "FactSuggest{" + getFieldsToString() + "}\n";
    }
}
