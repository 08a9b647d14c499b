/*
 * Wraps a TabController as a domain model for one tab.
 */
package com.yandex.yazeka.chatlist.api.domain.model

import com.yandex.browser.lib.tab.TabController

data class TabDomainModel(
    val tabController: TabController,
)
