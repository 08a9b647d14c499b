/*
 * Maps view positions to holder types and creates a holder for each type.
 */
package com.yandex.suggest.adapter;

public interface SuggestViewHolderProvider {
    int getHolderType(int viewPosition);

    BaseSuggestViewHolder provideHolder(int type);

    default void cleanUpCaches() {
    }

    default boolean canGroupToHorizontalItem() {
        return false;
    }
}
