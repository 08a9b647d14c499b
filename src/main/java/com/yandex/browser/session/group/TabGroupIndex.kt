/*
 * Pairs a tab group id with an integer index.
 */
package com.yandex.browser.session.group

import com.yandex.browser.lib.tab.params.group.TabGroupId

data class TabGroupIndex(
    val groupId: TabGroupId,
    val index: Int
)
