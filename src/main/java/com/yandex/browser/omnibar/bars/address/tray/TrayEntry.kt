package com.yandex.browser.omnibar.bars.address.tray

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon

/**
 * Сущность для отображения конкретной иконки в трее
 */
data class TrayEntry(
    val icon: TrayIcon,
    val id: String = icon.identifier,
    val state: Int = icon.state,
    val hasDarkForeground: Boolean = icon.hasDarkForeground
)
