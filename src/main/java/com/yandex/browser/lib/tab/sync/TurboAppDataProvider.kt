/*
 * Holds a turbo app's id and base URL together.
 */
package com.yandex.browser.lib.tab.sync

interface TurboAppDataProvider {
    data class TurboAppData(
        val turboAppId: String,
        val turboAppBaseUrl: String,
    )
}
