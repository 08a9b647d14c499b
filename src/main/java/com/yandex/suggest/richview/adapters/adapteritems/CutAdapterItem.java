/*
 * Item marking where a counted run of suggests is cut off; it reports item type 3 and data type
 * -2.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.mvp.SuggestPosition;

public class CutAdapterItem extends AdapterItemWithStatus {

    @Override
    public final int getItemType() {
        return 3;
    }

    @Override
    public final int getDataType() {
        return -2;
    }

    /**
     * Positions are ignored, so a cut item always reports NO_SUGGEST_POSITION.
     */
    @Override
    public final AdapterItem setSuggestPosition(SuggestPosition suggestPosition) {
        return this;
    }
    @Override
    public final SuggestPosition getSuggestPosition() {
        return SuggestPosition.NO_SUGGEST_POSITION;
    }
}
