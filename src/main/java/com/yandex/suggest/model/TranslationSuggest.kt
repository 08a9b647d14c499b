/*
 * A fact suggestion carrying translation meta, whose search text is always its own text and whose
 * meta key list is always null. Its type depends on that meta, and URL copies keep every other
 * field and the same meta instance.
 */
package com.yandex.suggest.model

import android.net.Uri
import com.yandex.suggest.model.fact.TranslationSuggestMeta

class TranslationSuggest(
    text: String,
    description: String,
    weight: Double,
    uri: Uri,
    textForUrl: String?,
    queryParams: Map<String, String>?,
    sourceType: String?,
    serverSrc: String?,
    dataForLog: DataForLog?,
    deletable: Boolean,
    insertable: Boolean,
    @JvmField val meta: TranslationSuggestMeta?,
) : FactSuggest(
    /* text = */ text,
    /* description = */ description,
    /* textToSearch = */ text,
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
    /**
     * Requires non-null meta: a reversed translation reports 17, any other one 16, and a null meta
     * throws NullPointerException here.
     */
    override fun getType(): Int =
        if (meta!!.isReversed) 17
        else 16

    /**
     * Only uri, text for URL and query params change; the search text is taken again from the kept
     * text.
     */
    override fun copyWithUrlChange(uri: Uri, fullText: String?, queryParams: Map<String, String>?): FactSuggest =
        TranslationSuggest(
            text = mText,
            description = mDescription,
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
