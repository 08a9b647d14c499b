/*
 * Defines the item shape a suggest list adapter uses: item and data types, owning group, and a
 * chainable position setter.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.mvp.SuggestPosition;

public interface AdapterItem<T> {
    int getItemType();

    int getDataType();

    SuggestsContainer.Group getItemGroup();

    AdapterItem setSuggestPosition(SuggestPosition suggestPosition);

    SuggestPosition getSuggestPosition();
}
