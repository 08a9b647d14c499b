package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer

/**
 * The trigger kinds MordaTriggerSerializer knows, by the value of their JSON "type" field.
 */
internal enum class MordaTriggerSerializerDescriptor(
    val triggerName: String,
    val serializerProvider: () -> KSerializer<out MordaTrigger>,
) {
    SCROLL("scroll", { MordaScrollTrigger.serializer() }),
    SCROLL_OFFSET("scroll_offset", { MordaScrollOffsetTrigger.serializer() }),
}
