package com.yandex.suggest.statistics

import com.yandex.suggest.model.BaseSuggest

/**
 * Maps a suggest to the action that is reported in stats; the suggest may be null.
 */
interface ActionSuggestResolver {
    /**
     * Returns action result that should contribute to stat data
     * @param suggest event object
     * @return action result that should contribute to stat data
     */
    fun resolveSuggestAction(suggest: BaseSuggest?): UseActionSuggestResolver.UseActionResolveResult
}
