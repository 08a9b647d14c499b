/*
 * Keeps a mode-toggle callback, the current OcrResultMode and a changed mask, so Compose can call
 * the same switcher again later through invoke, which picks the layout by classId.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.yandex.mt.translate.ocr.ui.OcrResultMode

// Restart block for the mode switchers; classId 0 is the horizontal one, anything else the vertical one.
class ModeButtonsContent(
    private val onToggleResultModeClicked: () -> Unit,
    private val ocrMode: OcrResultMode,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int that Compose passes in is ignored; both branches take their flags from the stored
     * changed value with its lowest bit set before updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (classId) {
            0 -> OcrModeButtons(
                onToggleResultModeClicked,
                ocrMode,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> VerticalOcrModeSwitcher(
                onToggleResultModeClicked,
                ocrMode,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
