/*
 * Draws the language bar as a rounded, filled pill holding the source title, a swap button and the
 * target title. The two titles split the free width equally, and each tap calls its own callback.
 * isSwapButtonEnabled both enables the button and picks its icon.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.yandex.yazeka.R

@Composable
fun LangSelector(
    modifier: Modifier,
    sourceLanguageTitle: String,
    targetLanguageTitle: String,
    isSwapButtonEnabled: Boolean,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onSwapClick: () -> Unit,
) {
    // Modifier order matters: the outer 16.dp horizontal padding sits outside the background, so
    // it leaves a margin, and the inner start 16.dp and end 4.dp padding insets the content inside
    // the rounded 16.dp shape. The height is at least 44.dp.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 44.dp)
            .background(
                color = colorResource(R.color.mt_ocr_language_bar_background_color_light),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LangTextButton(
            modifier = Modifier.weight(1f),
            text = sourceLanguageTitle,
            onClick = onSourceClick
        )

        IconButton(
            onClick = onSwapClick,
            enabled = isSwapButtonEnabled,
        ) {
            // While disabled, the button shows mt_ui_icon_swap_ltr; the tint uses the regular
            // language bar text colour.
            Icon(
                painter = if (isSwapButtonEnabled) painterResource(R.drawable.mt_ui_icon_swap) else painterResource(
                    R.drawable.mt_ui_icon_swap_ltr
                ),
                contentDescription = stringResource(R.string.mt_a11y_swap_langs),
                tint = colorResource(R.color.mt_ocr_language_bar_text_color)
            )
        }

        LangTextButton(
            modifier = Modifier.weight(1f),
            text = targetLanguageTitle,
            onClick = onTargetClick
        )
    }
}
