/*
 * Keys that identify views for runtime tests; only the omnibar title key carries a value, an
 * optional title text.
 */
package com.yandex.browser.runtime.tests

sealed interface RuntimeTestsViewKey {
    data class TabOmnibarTitle(
        val text: String?
    ) : RuntimeTestsViewKey

    data object TabManager : RuntimeTestsViewKey

    data object AliceCloud : RuntimeTestsViewKey

    data object Ntp : RuntimeTestsViewKey

    data object SmartCamera : RuntimeTestsViewKey
}
