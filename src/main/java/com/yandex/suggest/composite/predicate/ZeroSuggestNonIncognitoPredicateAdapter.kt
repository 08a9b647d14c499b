/*
 * Adapts an external zero-suggest predicate to the state-based Predicate interface.
 */
package com.yandex.suggest.composite.predicate

import com.yandex.suggest.mvp.SuggestState
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ZeroSuggestNonIncognitoPredicate

internal class ZeroSuggestNonIncognitoPredicateAdapter(private val predicate: ZeroSuggestNonIncognitoPredicate):
        PredicateByStateSuggestsSource.Predicate {

    /**
     * suggestState is ignored, and the arguments are passed as cursor position, then query.
     */
    override fun test(query: String, cursorPos: Int, suggestState: SuggestState) = predicate.test(cursorPos, query)
}
