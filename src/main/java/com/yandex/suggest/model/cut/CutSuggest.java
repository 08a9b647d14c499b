/*
 * Suggestion holding an integer type, a maximum cut size and a mutable title; it passes fixed
 * "CUT" strings and false to the base, and getType returns the stored integer.
 */
package com.yandex.suggest.model.cut;

import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;

public class CutSuggest extends BaseSuggest {
    public final int mType;

    public String mTitle;
    public final int mMaxCutSize;

    public CutSuggest(final int type, final int maxCutSize, @Nullable final String title) {
        super("CUT", "CUT", title, false);
        mType = type;
        mMaxCutSize = maxCutSize;
    }

    @Override
    public final int getType() {
        return mType;
    }
}
