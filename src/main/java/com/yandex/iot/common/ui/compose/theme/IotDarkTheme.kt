package com.yandex.iot.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Whether the theme that LocalIotTheme provides is dark; System follows the device setting.
 */
@Composable
fun isInDarkTheme(): Boolean = when (ThemeKt.LocalIotTheme.current as IotTheme) {
    IotTheme.Dark -> true
    IotTheme.Light -> false
    IotTheme.System -> isSystemInDarkTheme()
}
