/*
 * Builds a lowercase key for a shown suggest from its log type, appending its server source, meta
 * type and fact subfact count when they add information. The log type must be non-null.
 */
package com.yandex.suggest.statistics

import android.text.TextUtils

import com.yandex.suggest.helpers.SuggestStatisticsHelper
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.FactSuggest

import java.util.Locale

open class ShownSuggestKeyResolverV1: ShownSuggestKeyResolver {

    override fun resolveSuggest(suggest: BaseSuggest): String {
        val typeForLog = suggest.stringTypeForLog!!.lowercase(Locale.US)
        val b = StringBuilder()
        var src = suggest.mServerSrc
        // The source is skipped when it is null, has the same length as the type, or is already
        // contained in it; for example, type "Text" and source "Web" give "text_web".
        if (src != null && typeForLog.length != src.length) {
            src = src.lowercase(Locale.US)
            if (!typeForLog.contains(src)) {
                if (typeForLog.isNotEmpty()) {
                    b.append("_")
                }
                b.append(src)
            }
        }

        val metaType = SuggestStatisticsHelper.extractSugMetaType(suggest, true)
        // The meta type is added only if it is non-empty and differs from the source, ignoring
        // case.
        if (!TextUtils.isEmpty(metaType) && !metaType.equals(src, ignoreCase = true)) {
            if (b.isNotEmpty()) {
                b.append("_")
            }
            b.append(metaType!!.lowercase(Locale.US))
        }

        if (suggest is FactSuggest) {
            // A fact with 3 subfacts adds "_tab_3"; a fact with no subfacts adds nothing.
            if (suggest.mSubfacts != null && suggest.mSubfacts!!.size > 0) {
                b.append("_tab_")
                b.append(suggest.mSubfacts!!.size)
            }
        }

        return typeForLog + b.toString()
    }

}
