/*
 * Switches the given web content view between resumed and paused states: true calls onResume,
 * false calls onPause.
 */
package com.yandex.smartcamera.search2.freeze.search

import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView`
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider

private suspend fun applyWebViewVisibility(
    view: `BroWebViewProvider$BroWebViewWebContentView`,
    enable: Boolean,
) {
    if (enable) view.onResume() else view.onPause()
}
