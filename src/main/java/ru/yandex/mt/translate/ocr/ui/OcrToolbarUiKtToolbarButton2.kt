/*
 * Draws one of two button composables from the same icon, click handler and content description
 * string, and classId picks which one.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable
import org.threeten.bp.zone.ZoneRulesApp

public class OcrToolbarUiKtToolbarButton2(
    public final val classId: Int,
    private val iconResId: Int,
    private val onClick: () -> Unit,
    private val contentDescription: String
) {
    @Composable
    public final operator fun invoke() {
        // 0 draws the toolbar button, any other id the feedback smile button
        when (classId) {
            0 -> {
                ToolbarButton(iconResId, contentDescription, onClick);
            }

            else -> {
                // Any nonzero classId lands here, negative values included, and this branch passes
                // its arguments by name.
                ZoneRulesApp.FeedbackSmileButton(iconResId = iconResId, onClick = onClick, contentDescription = contentDescription);
            }
        }
    }
}
