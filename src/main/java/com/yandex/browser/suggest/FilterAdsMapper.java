/*
 * Hides the first ad in a suggest result when that result also holds at least one history suggest,
 * putting a HiddenSuggest that wraps the ad in its place. The scan reads an unmodifiable view of
 * the container's list. The only write goes through the container's replaceSuggest, so the
 * returned result is the same object that was passed in.
 */
package com.yandex.browser.suggest;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ResultMapperSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.HiddenSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FilterAdsMapper implements ResultMapperSuggestsSource.Mapper {
    @Override
    public final SuggestsSourceResult map(SuggestsSourceResult results) {
        SuggestsContainer suggestsContainer = results.mSuggestsContainer;
        List<BaseSuggest> suggests = Collections.unmodifiableList(suggestsContainer.mSuggests);
        // -1 means no ad was found. Only the first ad is recorded and later ads stay visible; for
        // example [web, ad, ad] gives 1, and an empty list keeps -1.
        int index = -1;
        int size = suggests.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (SuggestHelper.isAdSuggest(suggests.get(i))) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        if (index >= 0) {
            // The ad suggest is hidden only when history suggests are present.
            boolean containsHistory = false;
            Iterator it = suggests.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (SuggestSdkHelper.isHistorySrc(((BaseSuggest) it.next()).mServerSrc)) {
                    containsHistory = true;
                    break;
                }
            }
            if (containsHistory) {
                BaseSuggest baseSuggest = suggests.get(index);
                suggestsContainer.replaceSuggest(index, new HiddenSuggest(baseSuggest));
            }
        }
        return results;
    }
}
