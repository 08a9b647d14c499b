package com.yandex.browser.session.tabstates.api.params

/**
 * The previous query and its timestamp, passed to createSearchContext in reverse order.
 */
interface TabSearchContext {

    val prevQuery: String?

    val timestamp: Long
}
