package com.yandex.quark.alice.capability

import com.squareup.wire.ProtoAdapter
import com.yandex.quark.capability.Data
import com.yandex.quark.platform.utils.json.JsonConverter
import com.yandex.quark.utils.jni.`IoCleaner$$ExternalSyntheticLambda0`
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent

/**
 * A capability event handed to the listeners, as bytes and as JSON. Moved, bodies unchanged, out
 * of the merged com.yandex.music.view.MusicBarSwitch (kind 15, created only by
 * PlatformAliceCapability); the slot names are kept so the JSON lambda reads them as before.
 */
class `PlatformAliceCapability$EventData`(
    controllers: TCapabilityEvent,
    supportedControllers: JsonConverter,
    adapter: ProtoAdapter<TCapabilityEvent>,
) : Data {

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var controllers: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // The JSON form is computed on the first request. With PUBLICATION mode, several threads
        // may compute it at once, but only the first result is kept. The binary form is encoded
        // right away.
        currentController = lazy(LazyThreadSafetyMode.PUBLICATION, `IoCleaner$$ExternalSyntheticLambda0`(this, 26))
        listener = adapter.encode(controllers)
    }

    override fun getBinaryRepresentation(): ByteArray {
        return listener as ByteArray
    }

    override fun getJsonRepresentation(): String {
        return (currentController as Lazy<String>).value
    }
}
