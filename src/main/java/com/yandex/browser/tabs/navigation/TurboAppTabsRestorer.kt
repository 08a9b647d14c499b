package com.yandex.browser.tabs.navigation

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.yatagan.Optional

/**
 * What session restore reads to drop saved tabs that duplicate open ones: the turbo app
 * controller and the open tabs. The tabs are read through the provider on each call, so tabs added
 * during the restore are seen.
 */
class TurboAppTabsRestorer(
    val turboAppController: Optional<TurboAppController>,
    val tabsProvider: () -> Iterator<BaseTabController>,
)
