/*
 * Undoes a native feature registration: disposes the wrapped native handle first, then, if a
 * capability was created, sends an `Unregistered` event to the owning `QuarkImpl`'s consumer
 * registry.
 */
package com.yandex.quark.impl

import com.yandex.quark.capability.Capability
import com.yandex.quark.capability.CapabilityRegistrationEvent
import com.yandex.quark.utils.Disposable

internal class QuarkImplDisposable(
    private val disposable: Disposable,
    private val capability: Capability?,
    private val quarkImpl: QuarkImpl,
) : Disposable {

    override fun dispose() {
        disposable.dispose()

        capability?.let {
            quarkImpl.consumerRegistry.consumeCapabilityRegistrationEvent(
                event = CapabilityRegistrationEvent.Unregistered(capability),
            )
        }
    }

}
