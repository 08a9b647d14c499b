/*
 * Draws a 36×4dp pill in the theme's sheetHandle color, which SheetContainer places above its
 * content as the sheet's handle.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun SheetHandle(modifier: Modifier = Modifier) {
    // CircleShape on a 4dp-tall box fully rounds both ends.
    Box(modifier = modifier
        .size(width = 36.dp, height = 4.dp)
        .background(ExtendedTheme.colors.sheetHandle, CircleShape)
    )
}
