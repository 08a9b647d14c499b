/*
 * Holds an error value, a content lambda and a flag, and renders ErrorColumn with them each time
 * it is invoked as a composable function.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

internal class ErrorColumnLambda(
    private val ocrError: Int,
    private val content: @Composable () -> Unit,
    private val isNewFeedbackEnabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The feedback flag decides whether the error column is drawn full width.
        ErrorColumn(
            errorMessage = ocrError,
            fullWidth = isNewFeedbackEnabled,
            content = content
        )
    }
}
