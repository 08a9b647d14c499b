/*
 * Base for items built from suggests, holding the group, position and suggest type that
 * AdapterItemConstructor writes into each pooled item when it reuses it.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.mvp.SuggestPosition;

public abstract class SuggestAdapterItem<T> implements AdapterItem<T> {
    @Nullable
    public SuggestsContainer.Group mGroup;
    @Nullable
    public SuggestPosition mSuggestPosition;
    public int mSuggestType;

    @Override
    public int getDataType() {
        return mSuggestType;
    }

    @Override
    public final SuggestsContainer.Group getItemGroup() {
        return mGroup;
    }

    @Override
    public SuggestPosition getSuggestPosition() {
        return mSuggestPosition;
    }

    /**
     * Returns this so the constructor can add the item in the same call.
     */
    @Override
    public AdapterItem setSuggestPosition(SuggestPosition suggestPosition) {
        mSuggestPosition = suggestPosition;
        return this;
    }
}
