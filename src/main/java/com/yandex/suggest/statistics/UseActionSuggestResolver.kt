/*
 * Classifies a used suggest as navigation, exit, search or unknown, and each result carries a
 * string for logging.
 */
package com.yandex.suggest.statistics

import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.SuggestHelper

open class UseActionSuggestResolver: ActionSuggestResolver {
    enum class UseActionResolveResult(val forLog: String) {
        NAV("nav"),
        EXIT("exit"),
        SEARCH("search"),
        UNKNOWN("unknown");
    }

    override fun resolveSuggestAction(suggest: BaseSuggest?): UseActionResolveResult {
        // The checks run in order and the first match wins, so a null suggest is UNKNOWN and a
        // type 12 suggest is EXIT even if it is also a navigation suggest.
        when {
            suggest == null -> return UseActionResolveResult.UNKNOWN
            suggest.type == 12 -> return UseActionResolveResult.EXIT
            SuggestHelper.isNavigationSuggest(suggest) -> return UseActionResolveResult.NAV
            SuggestHelper.isSearchSuggest(suggest) -> return UseActionResolveResult.SEARCH
        }
        return UseActionResolveResult.UNKNOWN
    }
}
