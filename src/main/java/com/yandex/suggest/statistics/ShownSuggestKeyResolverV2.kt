/*
 * Keys shown suggests by their log data as "type.subtype.source".
 */
package com.yandex.suggest.statistics

import com.yandex.suggest.model.BaseSuggest

import java.util.Locale

class ShownSuggestKeyResolverV2: ShownSuggestKeyResolverV1() {

    override fun resolveSuggest(suggest: BaseSuggest): String {
        with (suggest.mDataForLog) {
            // Missing data or missing fields become "none", so a suggest with no log data gives
            // "none.none.none".
            return ((this?.logType ?: "none") + "." + (this?.logSubtype ?: "none") + "." + (this?.serverSrc ?: "none")).lowercase(Locale.ROOT)
        }
    }
}
