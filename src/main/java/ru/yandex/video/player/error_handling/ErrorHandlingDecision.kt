package ru.yandex.video.player.error_handling

/**
 * Sealed, so a when over decisions covers every case with just RepeatPrepare and PlayFromLive.
 */
sealed class ErrorHandlingDecision {

    /** Repeat prepare (reload media) using given [startPosition] and [autoPlay]. */
    data class RepeatPrepare @JvmOverloads constructor(
        val startPosition: StartPosition,
        val autoPlay: AutoPlay = ErrorHandlingRule.AUTO_PLAY_CURRENT,
        val preferredH264: Boolean = false,
    ) : ErrorHandlingDecision()

    /** Play from live. */
    object PlayFromLive : ErrorHandlingDecision()
}
