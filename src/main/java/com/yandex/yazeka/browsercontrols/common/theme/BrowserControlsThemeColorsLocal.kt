package com.yandex.yazeka.browsercontrols.common.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The colour local under the name that the Kotlin callers import; it lives in BrowserControlsThemeColorsKt. */
val LocalBrowserControlsThemeColors: ProvidableCompositionLocal<BrowserControlsThemeColors>
    get() = BrowserControlsThemeColorsKt.LocalBrowserControlsThemeColors
