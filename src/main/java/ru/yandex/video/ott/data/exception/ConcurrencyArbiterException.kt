/*
 * Sealed set of runtime failures about concurrent stream limits; both limit cases carry the
 * arbiter config that applied.
 */
package ru.yandex.video.ott.data.exception

import ru.yandex.video.ott.data.dto.Ott

sealed class ConcurrencyArbiterException : RuntimeException() {
    data class TooManyStreams(
        val arbiterConfig: Ott.ConcurrencyArbiterConfig
    ) : ConcurrencyArbiterException()

    data class TooManyStreamsSoft(
        val arbiterConfig: Ott.ConcurrencyArbiterConfig
    ) : ConcurrencyArbiterException()

    /**
     * Catch-all case that carries no config.
     */
    class Unknown : ConcurrencyArbiterException()
}
