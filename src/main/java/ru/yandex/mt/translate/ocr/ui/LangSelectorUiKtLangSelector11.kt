/*
 * Draws a bare language row: the source and target titles share the width, with a swap button
 * between them. Each tap calls its own callback, and the swap button's enabled state also picks
 * its icon.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.yandex.yazeka.R

@Composable
fun LangSelectorNewFlow(
    modifier: Modifier,
    sourceLanguageTitle: String,
    targetLanguageTitle: String,
    isSwapButtonEnabled: Boolean,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onSwapClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both titles splits the width left after the icon button equally between
        // them.
        LangTextButton2(
            modifier = Modifier.weight(1f),
            text = sourceLanguageTitle,
            onClick = onSourceClick
        )

        IconButton(
            onClick = onSwapClick,
            enabled = isSwapButtonEnabled,
        ) {
            // A disabled button shows mt_ui_icon_swap_ltr instead of the swap icon; the tint is
            // the light text colour in both cases.
            Icon(
                painter = painterResource(
                    if (isSwapButtonEnabled) R.drawable.mt_ui_icon_swap else R.drawable.mt_ui_icon_swap_ltr
                ),
                contentDescription = stringResource(R.string.mt_a11y_swap_langs),
                tint = colorResource(R.color.mt_ocr_language_bar_text_color_light)
            )
        }

        LangTextButton2(
            modifier = Modifier.weight(1f),
            text = targetLanguageTitle,
            onClick = onTargetClick
        )
    }
}
