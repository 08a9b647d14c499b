package com.yandex.browser.search

/**
 * Whether a search asks for reasoning: turned off, turned on, or not set. The deeplink handler
 * reads the ordinals in this order.
 */
enum class ReasoningState {
    INACTIVE,
    ACTIVE,
    NONE,
}
