/*
 * Wraps a div JSON card as a navigation suggest. The constructor takes only text, weight, uri,
 * source, server src, log data and the card, and passes fixed values for every other parameter of
 * the parent. mHistoryText is the only mutable field. Copies carry it over by hand, and equality
 * ignores it. Equality adds the card's JSON text to the parent's check.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Suggest drawn from a div JSON card (item type 15, DivSuggestViewHolder). Its history text is
 * set from the response's enrichment context.
 */
public class DivSuggest extends NavigationSuggest {
    @NonNull
    public final JSONObject mDivJson;
    /**
     * Stays null until set after construction. It is not part of equals or hashCode.
     */
    @Nullable
    public String mHistoryText;

    public DivSuggest(@NonNull final String text, final double weight, @NonNull final Uri uri,
                      @NonNull final String sourceType, @NonNull final String serverSrc,
                      @Nullable final DataForLog dataForLog, @NonNull final JSONObject divJson) {
        super(text, "", weight, "", uri, "", Collections.<String, String>emptyMap(), sourceType, serverSrc,
                dataForLog, null, -1, STR_UNIQUE_ID_UNKNOWN, false, false);
        mDivJson = divJson;
    }

    /** A copy that opens the given url (a link clicked inside the card). */
    @NonNull
    public DivSuggest copyWithUrlChange(@NonNull final Uri url) {
        // The copy shares the same JSONObject, not a duplicate. mHistoryText is set afterwards
        // because the constructor does not take it.
        final DivSuggest copy = new DivSuggest(mText, mWeight, url, mSourceType, mServerSrc, mDataForLog, mDivJson);
        copy.mHistoryText = mHistoryText;
        return copy;
    }

    @Override
    public DivSuggest copyWithUrlChange(@NonNull final Uri url, @Nullable final String referer,
                                        @Nullable final Map<String, String> urlRequiredParams) {
        // Keeps only the new url. The other two arguments are ignored.
        return copyWithUrlChange(url);
    }

    @Nullable
    @Override
    public String getHistoryText() {
        return mHistoryText;
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public boolean equals(final Object o) {
        if (!super.equals(o)) return false;
        // Compares the cards by their JSON text, since JSONObject is compared by reference
        // otherwise. The cast relies on super.equals having rejected objects of any other class.
        return mDivJson.toString().equals(((DivSuggest) o).mDivJson.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same JSON text that equals compares, so equal suggests hash alike.
        return Objects.hash(super.hashCode(), mDivJson.toString());
    }
}
