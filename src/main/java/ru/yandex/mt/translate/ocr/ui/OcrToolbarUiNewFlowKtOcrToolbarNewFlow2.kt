/*
 * Captures the new-flow toolbar's labels, callbacks, visibility flags and language bar config, and
 * on invoke passes them all to OcrToolbarNewFlow. Unlike OcrToolbarUiKtOcrToolbar2, it takes no
 * Modifier but adds a logo flag and an OcrLanguageBarConfig.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

class OcrToolbarUiNewFlowKtOcrToolbarNewFlow2(
    private val sourceLanguageTitle: String,
    private val targetLanguageTitle: String,
    private val onSourceClick: () -> Unit,
    private val onTargetClick: () -> Unit,
    private val onNavigationButtonClick: () -> Unit,
    private val onSwapClick: () -> Unit,
    private val isLogoVisible: Boolean,
    private val isBackButtonVisible: Boolean,
    private val isSwapButtonEnabled: Boolean,
    private val onRotateButtonClick: () -> Unit,
    private val ocrLanguageBarConfig: OcrLanguageBarConfig
) {
    @Composable
    operator fun invoke() {
        // Field names differ from the parameter names: the navigation callback becomes onBack,
        // isSwapButtonEnabled becomes enabled, and ocrLanguageBarConfig becomes config.
        OcrToolbarNewFlow(
            sourceLabel = this.sourceLanguageTitle,
            targetLabel = this.targetLanguageTitle,
            onSourceClick = this.onSourceClick,
            onTargetClick = this.onTargetClick,
            onBack = this.onNavigationButtonClick,
            onSwap = this.onSwapClick,
            showLogo = this.isLogoVisible,
            showBack = this.isBackButtonVisible,
            enabled = this.isSwapButtonEnabled,
            onRotate = this.onRotateButtonClick,
            config = this.ocrLanguageBarConfig
        )
    }
}
