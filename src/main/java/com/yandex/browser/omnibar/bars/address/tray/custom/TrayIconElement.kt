package com.yandex.browser.omnibar.bars.address.tray.custom

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon

/**
 * Представляет иконку трея [trayIcon]
 */
data class TrayIconElement(
    val trayIcon: TrayIcon
) : TrayElement
