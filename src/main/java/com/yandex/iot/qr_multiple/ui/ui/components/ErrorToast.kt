package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.theme.ColorsKt

/**
 * The error toast's content (kind 0 of the compiled `ErrorToastKt$ErrorToast$4`, in source form).
 * Padding comes after the background, so the background also covers the 12/4 padding. Width is
 * capped at 192 with no minimum. Reading [error] here ties this text to that state.
 */
@Composable
fun ErrorToastContent(error: MutableState<String>) {
    Text(
        text = error.value,
        modifier = Modifier
            .background(Color(ColorsKt.ErrorBackgroundColor.toULong()), RoundedCornerShape(16.dp))
            .widthIn(max = 192.dp)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = TextStyles.textNormal(),
    )
}
