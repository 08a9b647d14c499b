/*
 * Receives an advertising identifiers result and stores its Google advertising id in the shared
 * mutable reference passed to the constructor.
 */
package com.yandex.pay.core.analytics.identifiers.providers

import io.appmetrica.analytics.AdvIdentifiersResult
import io.appmetrica.analytics.IAdvIdentifiersCallback
import kotlin.jvm.internal.Ref

@Suppress("UndocumentedPublicClass")
internal class GoogleAdvIdCallback(private val gaid: Ref.ObjectRef<String?>) : IAdvIdentifiersCallback {

    override fun onReceive(result: AdvIdentifiersResult) {
        gaid.element = result.googleAdvId.advId
    }
}
