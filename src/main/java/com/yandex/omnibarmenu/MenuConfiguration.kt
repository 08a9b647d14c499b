package com.yandex.omnibarmenu

import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo

/**
 * Static list of menu items plus the info used to log this configuration.
 */
interface MenuConfiguration {
    val logInfo: StaticMenuConfigLogInfo

    val menuItems: List<*>
}
