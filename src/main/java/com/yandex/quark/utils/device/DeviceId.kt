package com.yandex.quark.utils.device

/**
 * The device id sent to the backend. [unknown] marks a placeholder id; [enriched] marks an id
 * that already carries its platform prefix.
 */
data class DeviceId(
    val value: String,
    val unknown: Boolean,
    val enriched: Boolean,
) {
    companion object {
        /** Platforms whose ids are sent without the platform prefix. */
        @JvmField
        val WHITELIST_PLATFORMS: Set<String> = emptySet()
    }
}
