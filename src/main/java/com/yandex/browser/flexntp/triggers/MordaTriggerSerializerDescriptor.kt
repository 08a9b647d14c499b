package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer

/**
 * The trigger kinds MordaTriggerSerializer knows, by the value of their JSON "type" field.
 */
internal enum class MordaTriggerSerializerDescriptor(
    val serializerProvider: () -> KSerializer<out MordaTrigger>,
) {
    SCROLL({ MordaScrollTrigger.serializer() }),
    SCROLL_OFFSET({ MordaScrollOffsetTrigger.serializer() }),
    ;

    /** The kind's serial name, which kotlinx.serialization also writes as the default "type". */
    val triggerName: String
        get() = serializerProvider().descriptor.serialName
}
