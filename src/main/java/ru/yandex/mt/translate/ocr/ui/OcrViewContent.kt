/*
 * Turns a fixed set of OCR screen state, layout sizes, language-bar data and click callbacks into
 * a parameterless composable lambda. Invoking it renders OcrView once with exactly the values
 * captured when the instance was built. Every field is a private val, so the instance never
 * changes: new state means a new OcrViewContent, and callers must not expect updates to reach an
 * instance already handed out.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.runtime.Composable

class OcrViewContent(
    private val viewState: OcrResultViewState,
    private val ocrResultMode: OcrResultMode,
    private val isControlsVisible: Boolean,
    private val isGradientVisible: Boolean,
    private val isFeedbackPromoVisible: Boolean,
    private val feedbackVote: Int?,
    private val onCopyClicked: () -> Unit,
    private val onInsertClicked: () -> Unit,
    private val onShareClicked: () -> Unit,
    private val onDownloadClicked: () -> Unit,
    private val onFeedbackClicked: () -> Unit,
    private val onFeedbackPositiveClicked: () -> Unit,
    private val onFeedbackNegativeClicked: () -> Unit,
    private val onFeedbackPromoClicked: () -> Unit,
    private val onRecognizeClicked: () -> Unit,
    private val onRetakeClicked: () -> Unit,
    private val onToggleResultModeClicked: () -> Unit,
    private val sourceLanguageTitle: String,
    private val targetLanguageTitle: String,
    private val onSourceClick: () -> Unit,
    private val onTargetClick: () -> Unit,
    private val onNavigationButtonClick: () -> Unit,
    private val onRotateClicked: () -> Unit,
    private val onSwapClick: () -> Unit,
    private val topSpace: Int,
    private val bottomSpace: Int,
    private val isLogoVisible: Boolean,
    private val isBackButtonVisible: Boolean,
    private val isSwapButtonEnabled: Boolean,
    private val isOcrNewFlowEnabled: Boolean,
    private val ocrLanguageBarConfig: OcrLanguageBarConfig
) : @Composable () -> Unit {
    /**
     * Nothing is computed or remembered here. Each recomposition reads the same captured fields
     * again, so output changes only when the caller builds a new instance.
     */
    @Composable
    override fun invoke() {
        // Arguments go in OcrView's parameter order. Many are () -> Unit, so a swap would still
        // compile. Every callback is forwarded whatever isOcrNewFlowEnabled holds; this class does
        // not choose between them.
        OcrView(
            viewState,
            ocrResultMode,
            isControlsVisible,
            isGradientVisible,
            isFeedbackPromoVisible,
            feedbackVote,
            onCopyClicked,
            onInsertClicked,
            onShareClicked,
            onDownloadClicked,
            onFeedbackClicked,
            onFeedbackPositiveClicked,
            onFeedbackNegativeClicked,
            onFeedbackPromoClicked,
            onRecognizeClicked,
            onRetakeClicked,
            onToggleResultModeClicked,
            sourceLanguageTitle,
            targetLanguageTitle,
            onSourceClick,
            onTargetClick,
            onNavigationButtonClick,
            onRotateClicked,
            onSwapClick,
            topSpace,
            bottomSpace,
            isLogoVisible,
            isBackButtonVisible,
            isSwapButtonEnabled,
            isOcrNewFlowEnabled,
            ocrLanguageBarConfig,
        )
    }
}
