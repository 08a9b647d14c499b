package com.yandex.suggest.model;

import androidx.annotation.NonNull;

/**
 * Takes the place of a suggest that a reducer or trimmer hides: it keeps the hidden suggest's
 * slot and data, and its type 19 is skipped when suggests are shown.
 */
public class HiddenSuggest extends BaseSuggest {

    public HiddenSuggest(@NonNull final BaseSuggest suggest) {
        super(suggest.mWeight, suggest.mUniqueId, suggest.mDataForLog, suggest.mText, suggest.mSourceType,
                suggest.mServerSrc, suggest.mStrUniqueId, suggest.mDeletable, suggest.mInsertable);
    }

    @Override
    public final int getType() {
        return 19;
    }
}
