/*
 * Wraps a SendBeaconManager built once at construction from a configuration of the parallel
 * executor, teaser, scheduler and root callbacks, and forwards URLs to it through addUrl.
 */
package com.yandex.browser.net.beacon

import android.app.Application
import android.net.Uri
import com.yandex.android.beacon.SendBeaconConfiguration
import com.yandex.android.beacon.SendBeaconManager
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.root.`MainRoot$3`
import java.util.Collections

class BrowserSendBeaconManager(
    application: Application,
    teaser: KeyboardTeaser,
    rootCallbacks: `MainRoot$3`,
    scheduler: BrowserSendBeaconWorkerScheduler,
) {
    @JvmField val impl: SendBeaconManager

    init {
        val configuration = SendBeaconConfiguration(
            YaExecutor.PARALLEL_EXECUTOR,
            teaser,
            scheduler,
            rootCallbacks
        )
        impl = SendBeaconManager(application, configuration)
    }

    fun addUrl(uri: Uri, headers: Map<String, String> = Collections.emptyMap()) {
        // Uri.EMPTY is dropped here, so the wrapped manager never receives it; headers default to
        // an empty map.
        if (uri != Uri.EMPTY) {
            impl.addUrl(uri, headers, null)
        }
    }
}
