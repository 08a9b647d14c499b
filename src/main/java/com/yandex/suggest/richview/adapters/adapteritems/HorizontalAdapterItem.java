/*
 * Item holding one row of several suggests; AdapterItemConstructor fills mSuggests, and the row
 * takes one position per suggest.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import com.yandex.suggest.model.BaseSuggest;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapterItem<T extends BaseSuggest> extends SuggestAdapterItem<List<T>> {
    public ArrayList<T> mSuggests;

    @Override
    public final int getItemType() {
        return 2;
    }

}
