/*
 * A fact suggestion that reports type 25 and hands every field unchanged to FactSuggest.
 */
package com.yandex.suggest.model

import android.net.Uri
import com.yandex.suggest.model.fact.FactSuggestMeta

class FactTabSuggest(
    text: String,
    description: String,
    textToSearch: String?,
    weight: Double,
    metaData: FactSuggestMeta?,
    uri: Uri,
    textForUrl: String?,
    queryParams: Map<String, String>?,
    sourceType: String?,
    serverSrc: String?,
    dataForLog: DataForLog?,
    deletable: Boolean,
    insertable: Boolean,
    metaKeyList: List<String>?
) : FactSuggest(text, description, textToSearch, weight, metaData, uri, textForUrl, queryParams, sourceType, serverSrc, dataForLog, deletable, insertable, metaKeyList) {
    override fun getType(): Int = 25
    /**
     * Keeps every field except uri, text for URL and query params, and passes null as the meta key
     * list, so the copy loses any keys of the original.
     */
    override fun copyWithUrlChange(uri: Uri, fullText: String?, queryParams: Map<String, String>?): FactSuggest =
        FactTabSuggest(mText, mDescription, mTextToSearch, mWeight, mMeta, uri, fullText, queryParams,
            mSourceType, mServerSrc, mDataForLog, mDeletable, mInsertable, null)
}
