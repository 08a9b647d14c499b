package com.yandex.alice.model

import com.yandex.alice.vins.dto.ResponseDivPaletteJson
import com.yandex.div2.DivData

/**
 * The div2 content of a card: the parsed div data, the palette that came with it, and whether the
 * card is drawn with a border.
 */
class Div2Content(
    @JvmField val divData: DivData,
    @JvmField val palette: ResponseDivPaletteJson?,
    @JvmField var hasBorder: Boolean = true,
) {
    /** Each set bit of defaultsMask replaces the matching argument with its default (bit 4: hasBorder). */
    constructor(divData: DivData, palette: ResponseDivPaletteJson?, hasBorder: Boolean, defaultsMask: Int) :
        this(divData, palette, if (defaultsMask and 4 != 0) true else hasBorder)
}
