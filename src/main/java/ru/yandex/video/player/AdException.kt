/*
 * Sealed hierarchy of ad failures, each subtype wrapping a cause; only NoAd passes a details map
 * to the base class, so details is null for every other subtype.
 */
package ru.yandex.video.player

/**
 * When no message is given, the exception message falls back to the cause's toString().
 */
sealed class AdException(
    cause: Throwable,
    message: String? = null,
    val details: Map<String, Any>? = null,
) : Exception(message ?: cause.toString(), cause) {

    class PlaybackEngineError(exception: PlaybackException) : AdException(exception)

    @Deprecated(message = "No error details")
    class AdConfigNotExist(cause: Throwable) : AdException(cause)

    class AdUnknown(cause: Throwable) : AdException(cause)

    class NoAdViewAttached(cause: Throwable) : AdException(cause)

    class NoAd(
        cause: Throwable,
        details: Map<String, Any>?,
    ) : AdException(cause, details = details)

}
