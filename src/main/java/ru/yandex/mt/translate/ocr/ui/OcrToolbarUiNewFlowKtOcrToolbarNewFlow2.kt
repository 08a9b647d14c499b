package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

/**
 * Same capture pattern as OcrToolbarUiKtOcrToolbar2, but with no Modifier and two extra values:
 * isLogoVisible and ocrLanguageBarConfig.
 */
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
    /**
     * Only callable from composition. Every call passes the values captured at construction, so
     * changing a flag or the config needs a new instance.
     */
    @Composable
    operator fun invoke() {
        OcrToolbarNewFlow(
            sourceLanguageTitle = this.sourceLanguageTitle,
            targetLanguageTitle = this.targetLanguageTitle,
            onSourceClick = this.onSourceClick,
            onTargetClick = this.onTargetClick,
            onNavigationButtonClick = this.onNavigationButtonClick,
            onSwapClick = this.onSwapClick,
            isLogoVisible = this.isLogoVisible,
            isBackButtonVisible = this.isBackButtonVisible,
            isSwapButtonEnabled = this.isSwapButtonEnabled,
            onRotateButtonClick = this.onRotateButtonClick,
            ocrLanguageBarConfig = this.ocrLanguageBarConfig
        )
    }
}
