/*
 * An immutable tab group home record: device identity, pinned spaces as a list, and window number.
 */
package com.yandex.browser.session.api.group

import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo

data class HomeSavableData (
    val deviceId: String,
    val deviceName: String,
    val deviceType: Int,
    val pinnedSpaces: List<String>,
    val windowNumber: Int
) {
    /**
     * Builds the record from a TabGroupHomeInfo by passing each of its five fields in declaration
     * order.
     */
    constructor(info: TabGroupHomeInfo) : this(
        info.deviceId, info.deviceName, info.deviceType, info.pinnedSpaces, info.windowNumber
    )
}
