/*
 * A fact suggestion carrying stocks meta, reporting type 18. The meta goes to FactSuggest as its
 * generic meta and is also kept in a typed field of its own. The meta key list is always null.
 */
package com.yandex.suggest.model

import android.net.Uri
import com.yandex.suggest.model.fact.StocksSuggestMeta

class StocksSuggest(
    text: String,
    description: String,
    textToSearch: String?,
    weight: Double,
    uri: Uri,
    textForUrl: String?,
    queryParams: Map<String, String>?,
    sourceType: String?,
    serverSrc: String?,
    dataForLog: DataForLog?,
    deletable: Boolean,
    insertable: Boolean,
    @JvmField val meta: StocksSuggestMeta?,
) : FactSuggest(
    /* text = */ text,
    /* description = */ description,
    /* textToSearch = */ textToSearch,
    /* weight = */ weight,
    /* meta = */ meta,
    uri,
    textForUrl,
    queryParams,
    sourceType,
    serverSrc,
    dataForLog,
    deletable,
    insertable,
    null
) {
    override fun getType(): Int = 18

    /**
     * Only uri, text for URL and query params change; search text, weight, source, log data, the
     * deletable and insertable flags, and the same meta instance carry over.
     */
    override fun copyWithUrlChange(uri: Uri, fullText: String?, queryParams: Map<String, String>?): FactSuggest =
        StocksSuggest(
            text = mText,
            description = mDescription,
            textToSearch = mTextToSearch,
            weight = mWeight,
            uri = uri,
            textForUrl = fullText,
            queryParams = queryParams,
            sourceType = mSourceType,
            serverSrc = mServerSrc,
            dataForLog = mDataForLog,
            deletable = mDeletable,
            insertable = mInsertable,
            meta = meta,
        )
}
