/*
 * Item for a group heading, with item and data type -1; AdapterItemConstructor releases type -1
 * items to the group title pool.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.mvp.SuggestPosition;

public class GroupTitleAdapterItem implements AdapterItem<SuggestsContainer.Group> {

    @Override
    public final int getItemType() {
        return -1;
    }

    @Override
    public final int getDataType() {
        return -1;
    }

    /**
     * Returns no group, unlike suggest items, whose group is set when they are built.
     */
    @Override
    public final SuggestsContainer.Group getItemGroup() {
        return null;
    }

    @Override
    public final AdapterItem setSuggestPosition(SuggestPosition suggestPosition) {
        throw null;
    }

    /**
     * Always reports NO_SUGGEST_POSITION.
     */
    @Override
    public final SuggestPosition getSuggestPosition() {
        return SuggestPosition.NO_SUGGEST_POSITION;
    }
}
