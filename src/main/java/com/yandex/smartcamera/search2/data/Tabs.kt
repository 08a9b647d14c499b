package com.yandex.smartcamera.search2.data

import kotlinx.serialization.Serializable

/**
 * The tabs a search answer offers and the one it selects; a missing key decodes as null.
 */
@Serializable
class Tabs(
    val tabs: List<TabIntent>? = null,
    val selectedTabId: String? = null,
) {
    @Serializable
    class TabIntent(val tabId: String)
}
