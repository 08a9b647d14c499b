/*
 * Holds up to two tray elements and tells whether both slots are set or neither is.
 */
package com.yandex.browser.lib.slidepanel.omnibar

import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement

data class TraySpace(
    val primary: TrayElement?,
    val secondary: TrayElement?,
) {
    val isFilled = primary != null && secondary != null
    val isEmpty = primary == null && secondary == null
}
