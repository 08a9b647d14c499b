package com.yandex.suggest.adapter;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

public interface SuggestViewActionListener {

    /**
     * Holders send action 0 for clicks and 1 or 2 for deletes. uiName may be null.
     */
    void onSuggestAction(final int actionId,
                         @NonNull final BaseSuggest suggest,
                         final SuggestPosition position,
                         final String uiName);
}
