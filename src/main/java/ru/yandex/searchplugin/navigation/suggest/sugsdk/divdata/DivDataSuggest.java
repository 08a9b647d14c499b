/*
 * Wraps a DivData card as a suggest item so it can travel through suggest containers next to
 * ordinary suggests, along with its card id and an optional url. Its type code is 1003, and its
 * log type is the source type passed in.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.div2.DivData;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class DivDataSuggest extends BaseSuggest {
    @NonNull
    public final DivData divData;
    @NonNull
    public final String cardId;
    @Nullable
    public final String url;

    public DivDataSuggest(@NonNull DivData divData, @NonNull String cardId, @NonNull String sourceType, @NonNull String logId, @Nullable String url) {
        // The text is empty and the weight is 1.0. The log data tags the item as "div_pp", with
        // the same logId, and "external".
        super("", 1.0, sourceType, logId, new DataForLog("div_pp", logId, "external"), -1);

        this.divData = divData;
        this.cardId = cardId;
        this.url = url;
    }

    @Override
    public int getType() {
        return 1003;
    }

    @Override
    public String getStringTypeForLog() {
        // Returns the source type given at construction, for example "DIV_DATA" when the item is
        // built by DivDataSuggestSource.
        return mSourceType;
    }
}
