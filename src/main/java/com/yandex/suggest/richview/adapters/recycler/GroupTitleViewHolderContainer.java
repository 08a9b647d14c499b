/*
 * Adapter container declared for GroupTitleViewHolder; it reports container type -1 and no source
 * type, and its bind casts the item and the holder before reaching the throw.
 */
package com.yandex.suggest.richview.adapters.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.GroupTitleAdapterItem;
import com.yandex.suggest.richview.adapters.holders.GroupTitleViewHolder;

class GroupTitleViewHolderContainer extends BaseSuggestViewHolderContainer<GroupTitleViewHolder> {

    public GroupTitleViewHolderContainer(@NonNull BaseSuggestViewHolder container, @NonNull SuggestImageLoader suggestImageLoader) {
        super(container, suggestImageLoader);
    }

    @Override
    public final void bind(final AdapterItem adapterItem,
              @NonNull String userQuery,
              @NonNull final SuggestPosition suggestPosition) {
        final GroupTitleAdapterItem item = (GroupTitleAdapterItem) adapterItem;
        final GroupTitleViewHolder container = mInnerContainer;

        // Привязка всегда завершается исключением
        throw new NullPointerException();
    }

    /**
     * -1 sets this container apart from the single (0), horizontal (1) and cut (2) containers.
     */
    @Override
    public final int getContainerType() {
        return -1;
    }

    @Nullable
    @Override
    public final String getSourceType() {
        return null;
    }
}
