package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * A rule for playback errors: which errors it takes, and what the player does about them. Rules
 * with a higher [priority] are asked first.
 */
interface ErrorHandlingRule {
    val priority: Int

    fun canErrorBeHandled(error: PlaybackException): Boolean

    fun apply(error: PlaybackException): ErrorHandlingResult

    companion object {
        /** Prepare again from the stream's default position (the live edge for a live stream). */
        val DEFAULT_START_POSITION: StartPosition = StartPosition.Default

        /** Prepare again from the position the player was at. */
        val CURRENT_START_POSITION: StartPosition = StartPosition.Current

        /** Keep playing or paused, as the player was before the error. */
        val AUTO_PLAY_CURRENT: AutoPlay = AutoPlay.Current
    }
}

/** Where playback starts when the media is prepared again. */
sealed class StartPosition {
    object Default : StartPosition()
    object Current : StartPosition()
}

/** Whether playback starts by itself when the media is prepared again. */
sealed class AutoPlay {
    object Current : AutoPlay()
}

/** A rule that handles the errors of its [supportedTypes] with one fixed [handlingResult]. */
abstract class BaseErrorHandlingRule(override val priority: Int) : ErrorHandlingRule {
    abstract val handlingResult: ErrorHandlingResult

    abstract val supportedTypes: List<Class<out PlaybackException>>

    fun isTypeSupported(error: PlaybackException): Boolean = supportedTypes.any { it.isInstance(error) }

    override fun canErrorBeHandled(error: PlaybackException): Boolean = isTypeSupported(error)

    override fun apply(error: PlaybackException): ErrorHandlingResult =
        if (canErrorBeHandled(error)) handlingResult else ErrorHandlingResult.NotHandled
}
