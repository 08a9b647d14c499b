package com.yandex.pay.wigets.button.properties

/** Palette of the pay button: following the system theme, light, or dark. */
enum class YPayButtonColorScheme {
    SYSTEM,
    LIGHT,
    DARK,
}
