package ru.yandex.video.ab.config.internal

import kotlinx.serialization.Serializable

/**
 * The A/B config the interactors resolve per vsid. No file reads a member of it: it is only
 * stored, cached and handed on.
 */
@Serializable
class InternalAbConfig {
    companion object {
        @JvmField
        val DEFAULT = InternalAbConfig()
    }
}
