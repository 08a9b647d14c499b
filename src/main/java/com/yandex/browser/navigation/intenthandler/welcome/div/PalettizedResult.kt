package com.yandex.browser.navigation.intenthandler.welcome.div

import com.yandex.div2.DivData

sealed class PalettizedResult {
    data class Success(
        val divData: DivData,
        val palette: ColorPalette? = null
    ) : PalettizedResult()

    data object Empty : PalettizedResult()
}
