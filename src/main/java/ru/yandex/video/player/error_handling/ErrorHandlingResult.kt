package ru.yandex.video.player.error_handling

/**
 * Sealed, but HandledByExternalErrorHandler is abstract and open to subclasses, so match it by
 * type to keep a when exhaustive.
 */
sealed class ErrorHandlingResult {

    /** Error is ignored with the given [message]. */
    data class Ignored(val message: String) : ErrorHandlingResult()

    /** Error is not handled. */
    object NotHandled : ErrorHandlingResult()

    /** Error is handled by exact [decision] and [rule]. */
    data class Handled(val decision: ErrorHandlingDecision, val rule: ErrorHandlingRule) : ErrorHandlingResult()

    /** Error is handled by default strategy. */
    object HandledByStrategy : ErrorHandlingResult()

    /** Error is handled by an external error handler. */
    abstract class HandledByExternalErrorHandler : ErrorHandlingResult()

}
