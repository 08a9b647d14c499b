/*
 * Holds the toolbar's language labels, click callbacks and two flags, and when invoked inside a
 * composition it passes all of them to OcrToolbar. The caller can build the arguments once and
 * render them later, with no changes made on the way.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OcrToolbarUiKtOcrToolbar2(
    private val modifier: Modifier,
    private val sourceLanguageTitle: String,
    private val targetLanguageTitle: String,
    private val onSourceClick: () -> Unit,
    private val onTargetClick: () -> Unit,
    private val onNavigationButtonClick: () -> Unit,
    private val onSwapClick: () -> Unit,
    private val isBackButtonVisible: Boolean,
    private val isSwapButtonEnabled: Boolean,
    private val onRotateButtonClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The field names differ from OcrToolbar's parameter names. The navigation callback goes
        // in as onBack, and isSwapButtonEnabled goes in as enabled, so keep this mapping in step
        // when adding or renaming fields.
        OcrToolbar(
            modifier = this.modifier,
            sourceLabel = this.sourceLanguageTitle,
            targetLabel = this.targetLanguageTitle,
            onSourceClick = this.onSourceClick,
            onTargetClick = this.onTargetClick,
            onBack = this.onNavigationButtonClick,
            onSwap = this.onSwapClick,
            showBack = this.isBackButtonVisible,
            enabled = this.isSwapButtonEnabled,
            onRotate = this.onRotateButtonClick
        )
    }
}
