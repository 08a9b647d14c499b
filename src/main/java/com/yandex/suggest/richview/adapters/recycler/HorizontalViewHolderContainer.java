/*
 * Adapter container for a row of horizontally laid-out suggests: bind hands the whole suggest list
 * to the inner BaseHorizontalViewHolder and keeps the first suggest's source type for
 * SourcesItemDecoration. Attach, detach and recycle events are forwarded to the inner holder. On
 * recycling, the base class restores itemView visibility before the event is forwarded.
 */
package com.yandex.suggest.richview.adapters.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.BaseHorizontalViewHolder;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.HorizontalAdapterItem;

/**
 * UI-контейнер для {@link AdapterItem} с горизонтальной подсказкой.
 */
class HorizontalViewHolderContainer<T extends BaseSuggest> extends BaseSuggestViewHolderContainer<BaseHorizontalViewHolder<T>> {
    /**
     * Null until the first bind, then overwritten on every bind.
     */
    @Nullable
    public String mSourceType;

    public HorizontalViewHolderContainer(@NonNull BaseSuggestViewHolder container, @NonNull SuggestImageLoader suggestImageLoader) {
        super(container, suggestImageLoader);
    }

    @Override
    public final void bind(AdapterItem adapterItem,
              @NonNull String userQuery,
              @NonNull final SuggestPosition suggestPosition) {
        final HorizontalAdapterItem<T> item = (HorizontalAdapterItem<T>) adapterItem;
        final BaseHorizontalViewHolder<T> container = mInnerContainer;

        container.bindSuggests(userQuery, item.mSuggests, suggestPosition);
        // The list must not be empty, since get(0) is read. The whole row takes the first
        // suggest's source: a list whose first item comes from one source and whose second comes
        // from another is colored by the first.
        mSourceType = item.mSuggests.get(0).mSourceType;
    }

    @Override
    public final int getContainerType() {
        return 1;
    }

    @Nullable
    @Override
    public final String getSourceType() {
        return mSourceType;
    }

    @Override
    public final void onViewAttachedToWindow() {
        mInnerContainer.onViewAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow() {
        mInnerContainer.onViewDetachedFromWindow();
    }

    @Override
    public final void onViewRecycled() {
        super.onViewRecycled();
        mInnerContainer.onViewRecycled();
    }
}
