package com.yandex.suggest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A suggest that the user can pick: the sources add, check and delete it, and the history keeps
 * its history text.
 */
public abstract class IntentSuggest extends BaseSuggest {

    public IntentSuggest(final double weight, final int uniqueId, @Nullable final DataForLog dataForLog,
                         @NonNull final String text, final String sourceType, final String serverSrc,
                         final String strUniqueId, final boolean deletable, final boolean insertable) {
        super(weight, uniqueId, dataForLog, text, sourceType, serverSrc, strUniqueId, deletable, insertable);
    }

    /** The text written to the search history; null when the suggest is not kept there. */
    @Nullable
    public String getHistoryText() {
        return null;
    }
}
