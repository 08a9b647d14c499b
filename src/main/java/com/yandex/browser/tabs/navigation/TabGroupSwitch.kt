package com.yandex.browser.tabs.navigation

import com.yandex.browser.lib.tab.params.group.TabGroupId

/**
 * The tab group whose active tab becomes the active controller. With [force] the group is taken as
 * already active and is not activated again.
 */
class TabGroupSwitch @JvmOverloads constructor(
    @JvmField val groupId: TabGroupId,
    @JvmField val force: Boolean = false,
)
