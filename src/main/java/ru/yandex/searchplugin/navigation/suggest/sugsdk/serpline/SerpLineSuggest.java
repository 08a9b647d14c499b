/*
 * Minimal suggest that reports type code 1010, which SerpLineSuggestViewHolderProvider matches,
 * and uses its source type string as its log type.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class SerpLineSuggest extends BaseSuggest {

    public SerpLineSuggest(String sourceName, double relevance, String subtype, String suggestUniqID, DataForLog dataForLog, int position) {
        super(sourceName, relevance, subtype, suggestUniqID, dataForLog, position);
    }

    @Override
    public int getType() {
        return 1010;
    }

    @Override
    public String getStringTypeForLog() {
        return mSourceType;
    }
}
