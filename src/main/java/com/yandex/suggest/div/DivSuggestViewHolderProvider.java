/*
 * Maps adapter item types to view holders. Item type 15 gets holder type 1 and a new
 * DivSuggestViewHolder that shares this provider's context factory. Every other item type gets
 * holder type 0 and no holder.
 */
package com.yandex.suggest.div;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public class DivSuggestViewHolderProvider implements SuggestViewHolderProvider {
    @NonNull
    public final DivContextFactoryImpl mDivContextFactory;

    public DivSuggestViewHolderProvider(@NonNull final DivContextFactoryImpl divContextFactory) {
        mDivContextFactory = divContextFactory;
    }

    @Override
    public final int getHolderType(int itemType) {
        switch (itemType) {
            case 15:
                return 1;
            default:
                return 0;
        }
    }

    @Nullable
    @Override
    public final BaseSuggestViewHolder provideHolder(int itemType) {
        // Each call creates a new holder; callers must handle null for every item type other than
        // 15.
        switch (itemType) {
            case 15:
                return new DivSuggestViewHolder(mDivContextFactory);
            default:
                return null;
        }
    }
}
