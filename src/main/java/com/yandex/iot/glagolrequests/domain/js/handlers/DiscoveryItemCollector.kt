/*
 * Checks each discovered item against one speaker's device id and platform. The flag and scope are
 * shared with a sibling collector and a timeout. Whichever path acts first sets the flag,
 * completes the promise and cancels the scope, which stops the others.
 */
package com.yandex.iot.glagolrequests.domain.js.handlers

import com.galraro.cookies.concept.Either
import com.yandex.iot.js.Promise
import com.yandex.iot.glagolrequests.domain.js.dto.SpeakerInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import ru.yandex.quasar.glagol.model.DiscoveryResultItem
import com.galraro.cookies.concept.`Either$Left`

/**
 * Completes the promise once a connection to the speaker has been established.
 */
internal class DiscoveryItemCollector(
    private val deviceFound: Ref.BooleanRef,
    private val handler: IsSpeakerInSameNetworkJsHandler,
    private val info: SpeakerInfo,
    private val scope: CoroutineScope,
    private val promise: Promise
) : FlowCollector<DiscoveryResultItem> {
    override suspend fun emit(value: DiscoveryResultItem) {
        // If another path has already set the flag, a match that arrives later does nothing.
        if (!deviceFound.element &&
            info.deviceId == value.deviceId &&
            info.platform == value.platform
        ) {
            // run makes isActive and cancel refer to the shared scope rather than to the
            // collecting coroutine, so an already cancelled scope skips completion.
            scope.run {
                if (isActive) {
                    deviceFound.element = true
                    handler.report(mapOf("flow" to "connected"))
                    promise.complete(`Either$Left`<Any?, Any?>(true))
                    cancel()
                }
            }
        }
    }
}
