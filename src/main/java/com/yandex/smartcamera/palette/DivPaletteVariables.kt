package com.yandex.smartcamera.palette

import androidx.room.toColorHex
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div2.ColorVariable
import com.yandex.smartcamera.palette.DivPalette
import org.slf4j.helpers.Util

// Moved unchanged out of the merged androidx.room RoomDatabaseKt.

fun applyToDivView(palette: DivPalette, view: Div2View) {
    // Nothing happens until the view has data.
    val divData = view.divData ?: return
    applyToDivView(
        palette,
        view,
        divData.variables?.mapNotNull { (it.value() as? ColorVariable)?.name } ?: emptyList(),
    )
}

fun applyToContext(
    palette: DivPalette,
    divContext: Div2Context,
) {
    val paletteColorsProvider = palette.paletteColorsProvider
    val colors: Map<String, Any?> =
        if (paletteColorsProvider.featureEnabled) {
            Util.getDivPaletteMap(paletteColorsProvider)
        } else {
            emptyMap()
        }
    val vars =
        colors.map {
            Variable.StringVariable(
                it.key,
                (it.value as Number).toInt().toColorHex(),
            )
        }

    // Each palette entry is written as a string variable with its hex colour, added or replaced by
    // name.
    divContext.div2Component.mDivVariableController.putOrUpdate(
        *vars.toTypedArray(),
    )
}

fun applyToDivView(
    palette: DivPalette,
    view: Div2View,
    colorVariableNames: List<String>,
) {
    // Returns before reading the palette when the view declares no colour variables.
    if (colorVariableNames.isEmpty()) return

    val paletteColorsProvider = palette.paletteColorsProvider
    val colors: Map<String, Any?> =
        if (paletteColorsProvider.featureEnabled) {
            Util.getDivPaletteMap(paletteColorsProvider)
        } else {
            emptyMap()
        }
    for (item in colors) {
        // Only names already declared as colour variables are set. Palette values must be non-null
        // Numbers, or the cast throws.
        if (item.key in colorVariableNames) {
            view.setVariable(item.key, (item.value as Number).toInt().toColorHex())
        }
    }
}
