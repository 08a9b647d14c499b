/*
 * Draws bottom-sheet chrome: SheetContainer stacks a handle, the caller's content and a close
 * button on a rounded themed background. SheetDivider paints two background strips with rounded
 * inner corners, separated by a band of gap color. Neither keeps state, and the close click just
 * goes to onClose.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * closeButtonTitle is a string resource id passed to ActionButton, and closeButtonTopPadding
 * spaces the button below the content.
 */
@Composable
internal fun SheetContainer(
    modifier: Modifier = Modifier,
    closeButtonTopPadding: Dp = 32.dp,
    @StringRes closeButtonTitle: Int = R.string.yandex_key_close_button_title,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    val theme: ExtendedTheme = ExtendedTheme
    // navigationBarsPadding comes before background, so the sheet color stops above the navigation
    // bar inset; the later 8dp/24dp padding falls inside the colored shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding()
            .background(theme.colors.genericBackground, theme.shapes.sheet)
            .padding(top = 8.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetHandle()
        content()

        // The two padding calls add up: 32dp above by default and 24dp on each side.
        ActionButton(
            text = closeButtonTitle,
            backgroundColor = theme.colors.secondaryActionButtonBackground,
            contentColor = theme.colors.primaryText,
            modifier = Modifier
                .padding(top = closeButtonTopPadding)
                .padding(horizontal = 24.dp),
            onClick = onClose,
        )
    }
}

@Composable
internal fun SheetDivider(
    modifier: Modifier = Modifier,
    radius: Dp = 24.dp,
    width: Dp = 6.dp,
    gapColor: Color = ExtendedTheme.colors.sheetBackground,
    backgroundColor: Color = ExtendedTheme.colors.genericBackground,
) {
    // Keyed on radius and backgroundColor; size is read at draw time, so resizing reuses the
    // lambda.
    val drawScope = remember<DrawScope.() -> Unit>(radius, backgroundColor) {
        {
            val r = radius.roundToPx().toFloat()
            val d = 2 * r
            val h = size.height
            val w = size.width

            fun DrawScope.arc(size: Float, angle: Float, x: Float, y: Float) {
                drawArc(backgroundColor, angle, 90f, true, Offset(x, y), Size(size, size))
            }
            // Strip of the given thickness between the corner arcs, starting at x = inset
            fun DrawScope.rect(inset: Float, diameter: Float, y: Float) {
                drawRect(backgroundColor, Offset(inset, y), Size(size.width - diameter, inset))
            }

            // Top strip: quarter discs centered at (r, 0) and (w - r, 0) round its lower corners,
            // and the rect spans x from r to w - r, with inset doubling as height r.
            arc(d, 90f, 0f, -r)
            rect(r, d, 0f)
            arc(d, 0f, w - d, -r)

            // Mirrored bottom strip, upper corners rounded; defaults give 24 + 6 + 24 = 54dp,
            // leaving a 6dp gapColor band.
            arc(d, 180f, 0f, h - r)
            rect(r, d, h - r)
            arc(d, 270f, w - d, h - r)
        }
    }
    Canvas(
        modifier
            .fillMaxWidth()
            .height(radius + width + radius)
            .background(gapColor, RectangleShape),
        onDraw = drawScope,
    )
}
