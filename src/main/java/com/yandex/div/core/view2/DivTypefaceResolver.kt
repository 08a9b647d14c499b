package com.yandex.div.core.view2

import com.yandex.div.core.font.DivTypefaceProvider

/** Picks the typeface provider of a div text's font family; a family without one gets the default provider. */
class DivTypefaceResolver(
    private val typefaceProviders: Map<String, DivTypefaceProvider>,
    private val defaultTypeface: DivTypefaceProvider,
) {
    fun getTypefaceProvider(fontFamily: String?): DivTypefaceProvider =
        fontFamily?.let { typefaceProviders[it] } ?: defaultTypeface
}
