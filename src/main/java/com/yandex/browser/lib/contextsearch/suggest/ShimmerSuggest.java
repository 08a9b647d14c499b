package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

/**
 * A suggest that reports type 1008, which the mode-0 wrapped holder provider turns into a
 * ShimmerSuggestViewHolder; all constructor values go straight to BaseSuggest.
 */
public final class ShimmerSuggest extends BaseSuggest {
    @Override
    public final int getType() {
        return 1008;
    }

    public ShimmerSuggest(String str, double d, String str2, String str3, DataForLog dataForLog, int i) {
        super(str, d, str2, str3, dataForLog, i);
    }
}
