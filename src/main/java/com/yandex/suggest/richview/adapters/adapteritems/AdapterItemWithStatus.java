/*
 * Suggest item with an int status, which AdapterItemConstructor sets to 0 or 1.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.model.BaseSuggest;

public abstract class AdapterItemWithStatus<T extends BaseSuggest> extends SuggestAdapterItem<T> {
    public int mStatus;
}
