package com.yandex.iot.common.ui.compose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.common.ui.compose.theme.isInDarkTheme

// Moved unchanged out of the merged androidx.pdf.util.ZoomUtils companion (its caller is the QR
// screen's manual dialog).

// The corner radius equals the height, which gives fully rounded ends. Each color follows
// the current dark-theme state.
@Composable
fun ButtonPrimary(
    modifier: Modifier,
    enabled: Boolean = true,
    text: String,
    width: Dp = 260.dp,
    height: Dp = 52.dp,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.width(width).height(height),
        enabled = enabled,
        shape = RoundedCornerShape(height),
        colors =
            ButtonColors(
                containerColor = Color((if (isInDarkTheme()) ColorsKt.ButtonPrimaryColorDark else ColorsKt.ButtonPrimaryColorLight).toULong()),
                contentColor = Color((if (isInDarkTheme()) ColorsKt.TextOnPrimaryColorDark else ColorsKt.TextOnPrimaryColorLight).toULong()),
                disabledContainerColor = Color((if (isInDarkTheme()) ColorsKt.DisableColorDark else ColorsKt.DisableColorLight).toULong()),
                disabledContentColor = Color((if (isInDarkTheme()) ColorsKt.TextOnTertiaryColorDark else ColorsKt.TextOnTertiaryColorLight).toULong()),
            ),
    ) {
        Text(text = text)
    }
}
