/*
 * Wraps Compose content in a Material theme for the attach-image bottom sheet, choosing a dark or
 * light palette from isDark and applying one shared typography. Only background, secondary and
 * onSecondary come from app color resources; the other colors keep the Material defaults of the
 * chosen palette.
 */
package ru.yandex.searchplugin.smartcamera.attachimage.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

@Composable
internal fun AttachImageBottomSheetTheme(isDark: Boolean, content: @Composable () -> Unit) {
    // colorResource is composable, so the palette is built during composition rather than once at
    // file level like the typography.
    val colors = when (isDark) {
        true ->
            darkColors(
                background = colorResource(id = R.color.color_background_primary_dark),
                secondary = colorResource(id = R.color.color_applied_control_secondary_dark),
                onSecondary = colorResource(id = R.color.color_text_and_icon_primary_dark)
            )

        false ->
            lightColors(
                background = colorResource(id = R.color.color_background_primary_light),
                secondary = colorResource(id = R.color.color_applied_control_secondary_light),
                onSecondary = colorResource(id = R.color.color_text_and_icon_primary_light)
            )
    }

    MaterialTheme(
        colors = colors,
        typography = AttachImageBottomSheetTypography,
        content = content
    )
}

/**
 * Styles without their own font family use the regular font; only button is overridden, to 16sp
 * text with 20sp line height and no letter spacing.
 */
private val AttachImageBottomSheetTypography = Typography(
    defaultFontFamily =
    FontFamily(Font(R.font.ys_text_regular, FontWeight.Normal)),

    button = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 20.sp,
    ),
)
