/*
 * Scans each emitted list of locally discovered devices for the speaker with the given device id
 * and platform. On the first match, if the shared flag is clear and the scope is active, it sets
 * the flag and reports a "local" flow event. It then completes the promise with a left value of
 * true and cancels the shared scope, which also stops the sibling collector and the timeout.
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
 * Completes the promise once the speaker shows up among locally discovered devices.
 */
internal class DiscoveryListCollector(
    private val deviceFound: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val handler: IsSpeakerInSameNetworkJsHandler,
    private val promise: Promise,
    private val info: SpeakerInfo
) : FlowCollector<List<DiscoveryResultItem>> {
    override suspend fun emit(value: List<DiscoveryResultItem>) {
        // An empty list, or a flag already set by another path, skips the scan.
        if (!deviceFound.element && value.isNotEmpty()) {
            for (item in value) {
                if (info.deviceId == item.deviceId &&
                    info.platform == item.platform
                ) {
                    scope.run {
                        if (isActive) {
                            deviceFound.element = true
                            handler.report(mapOf("flow" to "local"))
                            promise.complete(`Either$Left`<Any?, Any?>(true))
                            cancel()
                        }
                    }
                    // Scanning stops at the first match even if the scope was inactive. In a list
                    // of three devices where the second matches, the third is never checked.
                    break
                }
            }
        }
    }
}
