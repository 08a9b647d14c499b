/*
 * Base RecyclerView holder that wraps a BaseSuggestViewHolder and uses its root view as itemView.
 * Subclasses bind adapter items and report a container type and a source type. The lifecycle hooks
 * are no-ops except recycling, which restores visibility.
 */
package com.yandex.suggest.richview.adapters.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem;

public abstract class BaseSuggestViewHolderContainer<T extends BaseSuggestViewHolder> extends RecyclerView.ViewHolder {

    @NonNull
    public final T mInnerContainer;
    @NonNull
    public final SuggestImageLoader mSuggestImageLoader;

    /**
     * The cast to T is unchecked, so a container of the wrong holder class fails only later, where
     * a subclass uses it as T.
     */
    @SuppressWarnings("unchecked")
    public BaseSuggestViewHolderContainer(@NonNull BaseSuggestViewHolder container, @NonNull SuggestImageLoader suggestImageLoader) {
        super(container.getRootView());
        mInnerContainer = (T) container;
        mSuggestImageLoader = suggestImageLoader;
    }

    public abstract void bind(final AdapterItem item, @NonNull String userQuery,
                              @NonNull final SuggestPosition suggestPosition);

    public abstract int getContainerType();

    @Nullable
    public abstract String getSourceType();

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    /**
     * Resets visibility so that a view hidden during an earlier binding is not reused invisible.
     */
    public void onViewRecycled() {
        itemView.setVisibility(View.VISIBLE);
    }
}
