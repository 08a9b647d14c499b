/*
 * Closed set of web card events: a password-change outcome, a popup resize request, or an error to
 * show.
 */
package com.yandex.passport.internal.sloth.performers.webcard

internal sealed interface WebCardEvent {
    /**
     * Wraps the outcome in a Result, so a failure travels as a value.
     */
    data class BeginChangePassword(
        val result: Result<Any>,
    ) : WebCardEvent

    data class SetPopupSize(
        val mode: String?,
        val cornerRadius: Float?,
        val horizontalMargins: Float?,
        val verticalMargins: Float?,
        val height: Float?,
        val animate: Boolean,
    ) : WebCardEvent

    data class ShowError(
        val throwable: Throwable,
    ) : WebCardEvent
}
