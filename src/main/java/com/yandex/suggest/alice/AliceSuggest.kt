package com.yandex.suggest.alice

import android.net.Uri
import com.yandex.suggest.model.FullSuggest

/**
 * A suggest that opens the assistant: a suggested phrase, a talk from the history or the answer
 * it would give ("as well as you type"). Its kind picks the view: 1011 for that answer, 1012
 * for the history, 1013 for the rest.
 */
class AliceSuggest(
    text: String,
    url: Uri,
    weight: Double,
    sourceType: String?,
    @JvmField val subtype: Subtype,
    description: String?,
    serverSrc: String?,
    deletable: Boolean,
    strUniqueId: String?,
    uniqueId: Int
) : FullSuggest(
    text, weight, url, null, null, sourceType, serverSrc, null,
    uniqueId, strUniqueId, deletable, false, description ?: ""
) {
    constructor(
        text: String,
        url: Uri,
        rank: Int,
        sourceType: String?,
        subtype: Subtype,
        description: String?,
        serverSrc: String?,
        deletable: Boolean,
        strUniqueId: String?,
        uniqueId: Int
    ) : this(text, url, rank.toDouble(), sourceType, subtype, description, serverSrc, deletable, strUniqueId, uniqueId)

    /** The form the server's answers make; [initial] marks the phrase that starts a talk. */
    constructor(
        title: String,
        url: Uri,
        relevance: Double,
        sourceType: String?,
        subtype: Subtype,
        description: String?,
        serverSrc: String?,
        initial: Boolean,
        deletable: Boolean,
        dialogId: String
    ) : this(title, url, relevance, sourceType, subtype, description, serverSrc, deletable, dialogId, -1)

    enum class Subtype(@JvmField val stringValue: String) {
        SUGGESTION("suggestion"),
        AWYT("awyt"),
        HISTORY("history"),
        COMPOSER("composer"),
        VOICE("voice")
    }

    override fun getType(): Int = when (subtype) {
        Subtype.AWYT -> 1011
        Subtype.HISTORY -> 1012
        else -> 1013
    }

    override fun copyWithUrlChange(url: Uri, referer: String?, urlRequiredParams: Map<String, String>?): FullSuggest =
        AliceSuggest(mText, url, mWeight, mSourceType, subtype, mDescription, mServerSrc, mDeletable, mStrUniqueId, mUniqueId)

    override fun getFieldsToString(): String = super.getFieldsToString() + "\n, subtype=" + subtype
}
