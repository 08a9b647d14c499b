/*
 * The outcome of loading welcome div content: parsed div data with an optional string palette, or
 * nothing at all.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div

import com.yandex.div2.DivData
import ru.yandex.json.Palette

sealed class PalettizedResult {
    data class Success(
        val divData: DivData,
        val palette: Palette<String>? = null
    ) : PalettizedResult()

    data object Empty : PalettizedResult()
}
