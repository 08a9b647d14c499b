/*
 * Stores a click handler, an icon resource id and a description resource id, and hands them to
 * ToolbarButton when invoked.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

public class OcrToolbarUiNewFlowKtToolbarButton2(
    private val onClick: () -> Unit,
    private val iconResId: Int,
    private val contentDescriptionResId: Int
) {
    @Composable
    public final operator fun invoke() {
        // The constructor takes onClick first, but here the arguments go by position as icon,
        // description resource id, then onClick.
        ToolbarButton(iconResId, contentDescriptionResId, onClick);
    }
}
