/*
 * Base for view holders that bind a whole list of suggests at once through bindSuggests rather
 * than one suggest; getHolderType is fixed at 2, and setImageLoader is a no-op that subclasses may
 * override.
 */
package com.yandex.suggest.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import java.util.List;

public abstract class BaseHorizontalViewHolder<T extends BaseSuggest> extends BaseSuggestViewHolder<T> {
    @Override
    public final int getHolderType() {
        return 2;
    }

    public void setImageLoader(@Nullable final SuggestImageLoader imageLoader) {
    }

    public abstract void bindSuggests(@Nullable final String query,
                                      @NonNull final List<T> suggests,
                                      @NonNull final SuggestPosition position);
}
