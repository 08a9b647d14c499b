/*
 * Draws a single-line, clickable language title that ellipsizes when too long and keeps at least a
 * 48.dp tall tap area.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.yandex.yazeka.R

import ru.yandex.mt.compose.components.LocalTextStyle

@Composable
fun LangTextButton2(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The font is 0.85 of the Xs size, e.g. 10.2.sp if Xs were 12.sp. The explicit lineHeight
    // argument (Xs size × 1.41) takes precedence over the 15.sp set in the style.
    Text(
        text = text,
        style = LocalTextStyle.current.Xs.copy(
            fontSize = LocalTextStyle.current.Xs.spanStyle.fontSize.times(0.85f),
            fontWeight = FontWeight.Medium,
            lineHeight = 15.sp
        ),
        lineHeight = LocalTextStyle.current.Xs.fontSize * 1.41f,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
            .clickable {
                // clickable comes before heightIn and padding, so the tap target covers the whole
                // 48.dp minimum height including the padding.
                onClick()
            }
            .heightIn(min = 48.dp)
            .padding(vertical = 2.dp, horizontal = 4.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        color = colorResource(R.color.mt_ocr_language_bar_text_color),
    )
}
