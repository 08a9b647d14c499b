package com.yandex.browser.search

import java.util.Locale

/**
 * Whether a search asks for reasoning: turned off, turned on, or not set. The deeplink handler
 * reads the ordinals in this order.
 */
enum class ReasoningState {
    INACTIVE,
    ACTIVE,
    NONE,
    ;

    companion object {
        /**
         * An exact, case-sensitive entry name wins first. Only when nothing matched, or the match
         * is NONE itself, does a non-null value decide: "false" in any case, or "0", gives
         * INACTIVE, any other value ACTIVE. With a null value the result stays NONE.
         */
        @JvmStatic
        fun getReasoningState(name: String?, value: String?): ReasoningState {
            val state = entries.firstOrNull { it.name == name } ?: NONE
            if (state == NONE && value != null) {
                // Fall back to a boolean-like flag when no state name matched
                if (value.lowercase(Locale.ROOT) != "false" && value != "0") {
                    return ACTIVE
                }
                return INACTIVE
            }
            return state
        }
    }
}
