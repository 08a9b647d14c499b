/*
 * Serializable record of one tray button: priority, active flag, post-navigation lifetime, div
 * JSON and optional tag.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw

import kotlinx.serialization.Serializable

@Serializable
class TrayDivButton(
    val priority: Int,
    val active: Boolean? = false,
    val ttlAfterNavigationMillis: Long? = null,
    val divJson: String,
    val dataTag: String? = null,
)
