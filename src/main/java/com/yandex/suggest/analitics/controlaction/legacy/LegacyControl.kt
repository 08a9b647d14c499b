/*
 * Controls whose clicks are reported, each with its fixed label string.
 */
package com.yandex.suggest.analitics.controlaction.legacy

enum class LegacyControl(val value: String) {
    CLEAR("omnibox clear"),
    SUBMIT_BUTTON("omnibox submit"),
    BLUELINK("omnibox bluelink"),
    SUGGEST_ARROW("suggest arrow")
}
