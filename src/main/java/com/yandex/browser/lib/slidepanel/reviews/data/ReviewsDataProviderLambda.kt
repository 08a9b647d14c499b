package com.yandex.browser.lib.slidepanel.reviews.data

import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState

// Picks the entry stored for a key; classId selects how a missing entry is returned
internal class ReviewsDataProviderLambda(
    private val classId: Int,
) : suspend (String, Map<String, Any?>) -> Any? {

    /**
     * Ids 0 and 1 return the entry or null; id 2 falls back to an empty map, and any other id to
     * an empty button set.
     */
    override suspend fun invoke(key: String, map: Map<String, Any?>): Any? {
        return when (classId) {
            0 -> map[key]
            1 -> map[key]
            2 -> (map[key] as Map<*, *>?) ?: emptyMap<Any, Any>()
            else -> {
                // A non-null value of another type throws ClassCastException.
                val buttonsState = map[key] as TrayButtonsState?
                buttonsState?.buttons ?: emptySet<Any>()
            }
        }
    }
}
