/*
 * Draws the OCR result tool buttons (copy, insert, share, download and feedback) again with the
 * five stored click callbacks; invoke picks OcrToolsButtons or VerticalOcrToolsButtons by classId
 * and hands on the caller's composer.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block for the tool buttons; classId 0 is the horizontal row, anything else the vertical one.
class ToolsButtonsContent(
    private val onCopyClicked: () -> Unit,
    private val onInsertClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onDownloadClicked: () -> Unit,
    private val onFeedbackClicked: () -> Unit,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument from Compose is ignored; both layouts get updateChangedFlags of the stored
     * mask with bit 0 set, so the choice of layout has no effect on the flags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (classId) {
            0 -> OcrToolsButtons(
                onCopyClicked,
                onInsertClicked,
                onShareClicked,
                onDownloadClicked,
                onFeedbackClicked,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> VerticalOcrToolsButtons(
                onCopyClicked,
                onInsertClicked,
                onShareClicked,
                onDownloadClicked,
                onFeedbackClicked,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
