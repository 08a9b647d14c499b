/*
 * Wraps a tab controller so a chat entry can refer to its tab.
 */
package com.yandex.chatlist.data.models.entity

import com.yandex.browser.lib.tab.TabController

data class TabEntity(
    val tabController: TabController
)
