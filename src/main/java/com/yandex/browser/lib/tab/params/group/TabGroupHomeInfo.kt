/*
 * Immutable snapshot of home space details attached to a tab group, built either directly or from
 * a HomeSpaceInfo.
 */
package com.yandex.browser.lib.tab.params.group

import org.chromium.yandex.shared_space.HomeSpaceInfo

data class TabGroupHomeInfo(
    val deviceId: String,
    val deviceName: String,
    val deviceType: Int,
    val pinnedSpaces: List<String>,
    val windowNumber: Int
) {
    /**
     * asList wraps the pinnedSpaces array without copying it, so later writes to that array show
     * through this list.
     */
    constructor(info: HomeSpaceInfo) : this(
        info.deviceId,
        info.deviceName,
        info.deviceType,
        info.pinnedSpaces.asList(),
        info.windowNumber
    )

    /**
     * Produces, for example, TabGroupHomeInfo(deviceId='d1', deviceName='Phone', deviceType=1,
     * pinnedSpaces=[a, b], pinnedSpaces.size=2, windowNumber=0).
     */
    override fun toString() = buildString {
        append("TabGroupHomeInfo(deviceId='").append(deviceId)
        append("', deviceName='").append(deviceName)
        append("', deviceType=").append(deviceType)
        append(", pinnedSpaces=").append(pinnedSpaces)
        append(", pinnedSpaces.size=").append(pinnedSpaces.size)
        append(", windowNumber=").append(windowNumber)
        append(')')
    }
}
