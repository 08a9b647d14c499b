/*
 * Item for one suggest, stored in mSuggest; it reports item type 1.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.model.BaseSuggest;

public class SingleAdapterItem<T extends BaseSuggest> extends AdapterItemWithStatus<T> {
    public BaseSuggest mSuggest;

    @Override
    public final int getItemType() {
        return 1;
    }

}
