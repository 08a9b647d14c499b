/*
 * Builds suggest entries from server suggest data. createSuggest turns a JSON map whose "type" is
 * "alice" into an AliceSuggest, but only when its "sub_type" matches a known AliceSuggest subtype
 * and it has a non-empty title and url. Every other input falls back to a plain text suggest.
 * Whether an Alice history entry may be deleted depends on a flag read from config when the
 * factory is built and on the entry having a dialog id.
 */
package com.yandex.browser.autocomplete.source.browser

import android.net.Uri
import android.util.SparseIntArray
import com.yandex.browser.autocomplete.source.browser.converter.SearchappAliceSuggestHelper
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.SuggestFactoryImpl
import com.yandex.suggest.alice.AliceSuggest
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.TextSuggest

class SsdkSuggestFactory(sourceType: String) : SuggestFactoryImpl(sourceType) {

    /**
     * True when either of the two feature configs enables the param; each lookup defaults to
     * false. The value is computed once when the instance is constructed, so this factory never
     * sees later config changes.
     */
    val isAliceHistoryDeletable = ConfigCore.getParam_gJ3kvFI(Features.ALICE_IN_BRO_SUGGEST, "deletable_alice_server_history_enabled", false)
            || ConfigCore.getParam_gJ3kvFI(Features.SEARCHAPP_ALICE_HISTORY_SUGGEST, "deletable_alice_server_history_enabled", false)

    public override fun createSuggest(text: String, text2: String?,
                                      log: DataForLog?, relevance: Double,
                                      equivalent: Boolean, matchLen: SparseIntArray?,
                                      json: LinkedHashMap<String, Any>?): FullSuggest {
        // Stays null unless every required Alice field is found, and any missing piece leads to
        // the text-suggest fallback at the end.
        var result: FullSuggest? = null

        if (json != null) {
            val type = SearchappAliceSuggestHelper.asNonEmptyString(json["type"])
            if (type != null) {
                when (type) {
                    "alice" -> {
                        val subType = SearchappAliceSuggestHelper.asNonEmptyString(json["sub_type"])
                        if (subType == null) {
                            // A missing or empty sub_type returns a text suggest at once, with the
                            // same arguments the fallback below uses.
                            return createTextSuggest(text, text2, log, relevance, equivalent, true, matchLen)
                        }
                        // Matches on the subtype's string value, so a sub_type with no matching
                        // entry leaves result null and ends in the fallback.
                        for (currType in AliceSuggest.Subtype.entries.toTypedArray()) {
                            if (currType.stringValue == subType) {
                                val title = SearchappAliceSuggestHelper.asNonEmptyString(json["title"])
                                if (title != null) {
                                    val url = SearchappAliceSuggestHelper.asNonEmptyString(json["url"])
                                    if (url != null) {
                                        val textSuggest = Uri.parse(url)
                                        val subTitle = json["description"] as? String
                                        val raw = SearchappAliceSuggestHelper.asNonEmptyString(json["priority"])
                                        // Only the exact string "1" sets this flag; "0", "true" or
                                        // a missing priority all give false.
                                        val init = "1" == raw
                                        var dialogId = SearchappAliceSuggestHelper.asNonEmptyString(json["dialog_id"])
                                        // A missing dialog id becomes the unknown marker, which
                                        // also rules out deletion below.
                                        if (dialogId == null) {
                                            dialogId = BaseSuggest.STR_UNIQUE_ID_UNKNOWN
                                        }
                                        // All three conditions must hold: a HISTORY subtype with
                                        // the flag on and dialog_id "abc" is deletable, while the
                                        // same entry without a dialog_id is not.
                                        val deletable = currType === AliceSuggest.Subtype.HISTORY && isAliceHistoryDeletable && BaseSuggest.STR_UNIQUE_ID_UNKNOWN != dialogId
                                        val aliceSuggest0 = AliceSuggest(title, textSuggest, relevance, mSourceType, currType, subTitle, text2, init, deletable, dialogId)
                                        result = aliceSuggest0
                                    }
                                }
                                // The search stops at the first matching subtype even when the
                                // title or url is missing, and that case ends in the text
                                // fallback.
                                break
                            }
                        }
                    }
                }
            }
        }
        if (result == null) {
            result = createTextSuggest(text, text2, log, relevance, equivalent, true, matchLen)
        }
        return result
    }

    /**
     * The Int text is passed to TextSuggest twice, once as a number and once as its decimal
     * string, so 5 gives both 5 and "5".
     */
    fun createTextSuggest(relevance: Double, text: Int, log: DataForLog?, text1: String, uri: String, text2: String?, text3: String?, history: Boolean, initialQuery: Boolean): TextSuggest {
        val uri2 = Uri.parse(uri)
        val toString: String = text.toString()
        return TextSuggest(text1, relevance, uri2, null,  null, mSourceType, text2, log, text, toString, history, initialQuery, null, text3)
    }

    override fun getSourceType(): String = mSourceType

}
