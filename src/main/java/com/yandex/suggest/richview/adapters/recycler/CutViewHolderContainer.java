/*
 * Binds a cut row of the suggest list by setting a click listener on the root view of the wrapped
 * CutViewHolder. The listener gets a position whose middle value is the adapter position read
 * during binding. The container type and source type are fixed constants.
 */
package com.yandex.suggest.richview.adapters.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem;
import com.yandex.suggest.richview.adapters.adapteritems.CutAdapterItem;
import com.yandex.suggest.richview.adapters.holders.CutViewHolder;
import com.yandex.videoeditor.VideoEditorClickListener;

/**
 * UI-контейнер для {@link CutViewHolder}. Чтобы подключить к адаптеру.
 */
public class CutViewHolderContainer extends BaseSuggestViewHolderContainer<CutViewHolder> {

    public CutViewHolderContainer(@NonNull BaseSuggestViewHolder container, @NonNull SuggestImageLoader suggestImageLoader) {
        super(container, suggestImageLoader);
    }

    @Override
    public final void bind(final AdapterItem adapterItem,
              @NonNull String userQuery,
              @NonNull final SuggestPosition suggestPosition) {
        // Callers must pass a CutAdapterItem, or the cast throws ClassCastException.
        final CutAdapterItem item = (CutAdapterItem) adapterItem;
        final CutViewHolder container = mInnerContainer;

        // The column and position in container come from the caller, and the middle value is read
        // at bind time.
        final SuggestPosition suggestPositionUpdated =
                new SuggestPosition(suggestPosition.mPositionInContainer, getBindingAdapterPosition(), suggestPosition.mColumn);

        // A view keeps one click listener, so binding a recycled holder again replaces the
        // listener from its previous row.
        container.mRootView.setOnClickListener(
                new VideoEditorClickListener(21, container, suggestPositionUpdated));
    }

    @Override
    public final int getContainerType() {
        return 2;
    }

    @Nullable
    @Override
    public final String getSourceType() {
        // This container declares no source type.
        return null;
    }
}
