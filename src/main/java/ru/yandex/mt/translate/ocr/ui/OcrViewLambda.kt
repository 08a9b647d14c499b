/*
 * Draws the OCR screen's top language toolbar and chooses between a new-flow toolbar and an older
 * one. Labels, callbacks and flags are fixed at construction. invoke optionally adds a
 * dark-to-clear vertical gradient behind a full-width box, then forwards the shared values to
 * whichever toolbar the flag selects. Unlike the other wrappers, it is not itself a function type,
 * and callers invoke it with an AnimatedVisibilityScope.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.yandex.yazeka.R

internal class OcrViewLambda(
    private val isGradientVisible: Boolean,
    private val isOcrNewFlowEnabled: Boolean,
    private val sourceLanguageTitle: String,
    private val targetLanguageTitle: String,
    private val onSourceClick: () -> Unit,
    private val onTargetClick: () -> Unit,
    private val onNavigationButtonClick: () -> Unit,
    private val onSwapClick: () -> Unit,
    private val isLogoVisible: Boolean,
    private val isBackButtonVisible: Boolean,
    private val isSwapButtonEnabled: Boolean,
    private val onRotateClicked: () -> Unit,
    private val ocrLanguageBarConfig: OcrLanguageBarConfig
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Vertical scrim from half-transparent black at the top to transparent at the bottom
        val scrimTheme = if (isGradientVisible) {
            // Float.POSITIVE_INFINITY as the end y makes Compose stretch the gradient to the full
            // height of the area it is drawn on, so the fade ends at the box's bottom edge.
            Modifier.background(
                Brush.linearGradient(
                    colors = Colorscrimtheme,
                    start = Offset(0f, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
            )
        } else {
            // A plain Modifier makes the then() call below add nothing when the gradient is off.
            Modifier
        }
        // The flag is a val, so switching toolbars needs a new instance rather than a
        // recomposition.
        if (isOcrNewFlowEnabled) {
            // Both branches use the same full-width, top-start box with the optional gradient;
            // only the toolbar inside differs.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(scrimTheme),
                contentAlignment = Alignment.TopStart
            ) {
                // isLogoVisible and ocrLanguageBarConfig reach only this toolbar, and the other
                // branch ignores them.
                OcrToolbarNewFlow(
                    sourceLabel = sourceLanguageTitle,
                    targetLabel = targetLanguageTitle,
                    onSourceClick = onSourceClick,
                    onTargetClick = onTargetClick,
                    onBack = onNavigationButtonClick,
                    onSwap = onSwapClick,
                    showLogo = isLogoVisible,
                    showBack = isBackButtonVisible,
                    enabled = isSwapButtonEnabled,
                    onRotate = onRotateClicked,
                    config = ocrLanguageBarConfig
                )
            }
        } else {
            // In this branch isLogoVisible and ocrLanguageBarConfig are not used.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(scrimTheme),
                contentAlignment = Alignment.TopStart
            ) {
                // Only this older toolbar gets an explicit height from a dimension resource; the
                // new-flow call passes no height modifier.
                OcrToolbar(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.mt_ocr_lang_bar_height)),
                    sourceLabel = sourceLanguageTitle,
                    targetLabel = targetLanguageTitle,
                    onSourceClick = onSourceClick,
                    onTargetClick = onTargetClick,
                    onBack = onNavigationButtonClick,
                    onSwap = onSwapClick,
                    showBack = isBackButtonVisible,
                    enabled = isSwapButtonEnabled,
                    onRotate = onRotateClicked
                )
            }
        }
    }

    /**
     * Declared after invoke but still initialized in the constructor, before any invoke runs; the
     * list holds the top colour first, then transparent.
     */
    private val Colorscrimtheme = listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
}
