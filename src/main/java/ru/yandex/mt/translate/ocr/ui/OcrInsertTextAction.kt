/*
 * Draws the "insert to text" action inside a Row: a medium-weight label, a fixed gap and a 24-unit
 * arrow icon placed after it. It is a RowScope extension, so it can only be called from a Row's
 * content.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.yandex.yazeka.R

import ru.yandex.mt.compose.components.LocalLineHeight
import ru.yandex.mt.compose.components.LocalTextStyle
import ru.yandex.mt.compose.components.`Space$Xl` as Xl
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.`Space$Xs` as Xs

@Composable
fun RowScope.OcrInsertTextAction() {
    // No colour is set, so the label takes the colour given by its surroundings.
    Text(
        text = stringResource(R.string.mt_common_action_insert_to_text),
        style = LocalTextStyle.current.S.copy(
            fontWeight = FontWeight.Medium,
            // Line height is 1.2 times the font size
            lineHeight = LocalTextStyle.current.S.fontSize.let { fontSize ->
                LocalLineHeight.current.run { fontSize * 1.2f }
            }
        )
    )
    Spacer(modifier = Modifier.width(Xs.dp8.dp))
    // The icon has its own accessibility description, separate from the visible label text.
    Icon(
        painter = painterResource(R.drawable.mt_ui_short_arrow_right),
        contentDescription = stringResource(R.string.mt_a11y_ocr_insert_text),
        modifier = Modifier.size(Xl.dp24.dp)
    )
}
