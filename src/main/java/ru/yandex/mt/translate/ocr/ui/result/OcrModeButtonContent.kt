/*
 * Holds every argument of OcrModeButton plus a changed mask, so invoke can draw the button again
 * with the same state, colors, icon and description resources.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Restart block for OcrModeButton: re-runs it with the captured arguments.
class OcrModeButtonContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val isSelected: Boolean,
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val icon: Int,
    private val contentDescription: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int that Compose supplies is discarded in favour of the stored mask.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        val body: @Composable () -> Unit = {
            OcrModeButton(modifier, onClick, isSelected, selectedColor, unselectedColor, icon, contentDescription)
        }
        // The cast works because a composable lambda is called with a Composer and a changed int,
        // and here the adjusted flags are that int.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer, changedFlags)
    }
}
