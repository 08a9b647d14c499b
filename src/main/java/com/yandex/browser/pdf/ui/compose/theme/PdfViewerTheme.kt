package com.yandex.browser.pdf.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evraro.cookies.MaterialTheme
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt.LocalDimensions
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt.LocalPaletteColors
import com.yandex.yazeka.R

@Composable
fun PdfViewerTheme(useDarkPalette: Boolean, content: @Composable () -> Unit) {

    // Positional: the Java palette takes its nineteen packed colours in constructor order.
    val paletteColors = if (useDarkPalette) {
        PdfViewerPaletteColors(
            colorResource(id = R.color.color_accent_specific_light_red).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_specific_white_primary).value.toLong(),

            colorResource(id = R.color.color_applied_control_secondary_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quinary_dark).value.toLong(),
            colorResource(id = R.color.color_applied_control_secondary_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_primary_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_disabled_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_solid).value.toLong(),
            colorResource(id = R.color.color_applied_stroke_dark).value.toLong(),
            colorResource(R.color.color_applied_overlay_dark).value.toLong(),
            colorResource(R.color.color_accent_blue_dark).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_specific_white_primary).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_primary_light).value.toLong(),
            colorResource(R.color.color_accent_graphite_light).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_inverted_light).value.toLong(),
            Color.White.copy(0.8f).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_light).value.toLong(),
            colorResource(R.color.color_accent_specific_light_red).value.toLong()
        )
    } else {
        PdfViewerPaletteColors(
            colorResource(id = R.color.color_accent_specific_light_red).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_specific_white_primary).value.toLong(),

            colorResource(id = R.color.color_applied_control_secondary_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quinary_light).value.toLong(),
            colorResource(id = R.color.color_applied_control_secondary_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_primary_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_disabled_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_solid).value.toLong(),
            colorResource(id = R.color.color_applied_stroke_light).value.toLong(),
            colorResource(R.color.color_applied_overlay_light).value.toLong(),
            colorResource(R.color.color_accent_blue_light).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_specific_white_primary).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_primary_light).value.toLong(),
            colorResource(R.color.color_accent_graphite_light).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_inverted_light).value.toLong(),
            Color.White.copy(0.8f).value.toLong(),
            colorResource(id = R.color.color_text_and_icon_quaternary_light).value.toLong(),
            colorResource(R.color.color_accent_specific_light_red).value.toLong()
        )
    }

    val colors = if (useDarkPalette) {
        darkColors(
            primary = colorResource(id = R.color.color_background_primary_dark),
            secondary = colorResource(id = R.color.color_background_primary_dark),
            error = colorResource(id = R.color.color_accent_red_dark),
            onPrimary = colorResource(id = R.color.color_text_and_icon_primary_dark),
            onSecondary = colorResource(id = R.color.color_text_and_icon_primary_dark),
            background = colorResource(id = R.color.color_background_primary_dark),
            onBackground = colorResource(id = R.color.color_text_and_icon_primary_dark),
            onSurface = colorResource(id = R.color.color_text_and_icon_primary_light),
        )
    } else {
        lightColors(
            primary = colorResource(id = R.color.color_background_primary_light),
            secondary = colorResource(id = R.color.color_background_primary_light),
            error = colorResource(id = R.color.color_accent_red_light),
            onPrimary = colorResource(id = R.color.color_text_and_icon_primary_light),
            onSecondary = colorResource(id = R.color.color_text_and_icon_primary_light),
            background = colorResource(id = R.color.color_background_primary_light),
            onBackground = colorResource(id = R.color.color_text_and_icon_primary_light),
            onSurface = colorResource(id = R.color.color_text_and_icon_primary_light)
        )
    }

    val shapes = Shapes(
        small = RoundedCornerShape(100.dp),
        medium = RoundedCornerShape(32.dp),
        large = RoundedCornerShape(100.dp)
    )

    val dimensions = PdfViewerDimensions(44.dp.value, 52.dp.value)

    // Palette and dimensions are provided around MaterialTheme, so content sees them together with
    // the Material colors, shapes and typography.
    CompositionLocalProvider(
        LocalPaletteColors provides paletteColors,
        LocalDimensions provides dimensions
    ) {
        MaterialTheme(
            colors = colors,
            typography = PdfViewerSearchAppTypography,
            shapes = shapes,
            content = content,
        )
    }

}

@Composable
fun getPaletteColors(): PdfViewerPaletteColors {
    return LocalPaletteColors.current
}
