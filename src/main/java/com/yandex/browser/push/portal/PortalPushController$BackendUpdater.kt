package com.yandex.browser.push.portal

import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.rtm.android.JvmNetwork
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets

/**
 * Sends the push theme tags to the backend: moved, body unchanged, out of Barrier's push-tags
 * constructor, beside its only creator (PortalPushController). mBarriers holds the push
 * controller's callback, mOnBarrierStateChangedListener the started fetcher.
 */
class `PortalPushController$BackendUpdater` {
    @JvmField
    val mBarriers: Any?
    @JvmField
    var mOnBarrierStateChangedListener: Any? = null

    // Starts a POST of the given JSON body to the push tags endpoint for this device.
    constructor(clientFactory: ChromiumUrlFetcherFactory,
                iDProvider: DeviceIdProvider,
                uUIDFactory: UuidProvider,
                tag: String,
                eventListener: `PipVideoOverlayHolderImpl$1`
            ) {
        val delegate = JvmNetwork(this)
        this.mBarriers = eventListener
        val body: ByteArray = tag.toByteArray(StandardCharsets.UTF_8)
        val url =  "https://beta.mobsearch.example/psuh/v2/tags/"
        val adapter = clientFactory.makeFetcher()
        // The delegate is set before start so that no fetcher callback is missed.
        adapter.setDelegate(delegate)
        iDProvider.getDeviceId()
        uUIDFactory.getUuid()
        adapter.setUrl(url +
                iDProvider.getDeviceId() + "/" + uUIDFactory.getUuid())
        adapter.setMethod(1)
        adapter.setBody("application/json", body)
        try {
            adapter.start()
            // The fetcher is kept only after a successful start. On a malformed URL the field
            // stays null and the push controller's backend updater is cleared.
            mOnBarrierStateChangedListener = adapter
        } catch (e: MalformedURLException) {
            ((mBarriers as `PipVideoOverlayHolderImpl$1`).
            `this$0` as PortalPushController).mPortalPushBackendUpdater = null
        }
    }
}
