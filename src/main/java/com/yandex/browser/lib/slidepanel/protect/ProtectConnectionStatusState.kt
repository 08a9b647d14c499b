/*
 * Immutable value grouping three texts with a details-enabled flag.
 */
package com.yandex.browser.lib.slidepanel.protect

data class ProtectConnectionStatusState(
    val title: String,
    val description: String,
    val certificate: String,
    val detailsIsEnabled: Boolean
)
