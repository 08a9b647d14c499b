/*
 * Mutable record of one promo decision, filled during a start and then passed on for logging.
 */
package com.yandex.browser.defaultsearchpromo

data class DefaultSearchPromoLogInfo(
    var decision: String? = null,
    var searches: Int? = null,
    var unblocked: Boolean = false,
    var error: String? = null,
    var default: Boolean = false,
    var unblockSource: String? = null
)
