package com.yandex.divpro.core

/** The colour theme of screens, as the "theme" variable of their cards reads it; SYSTEM follows the device. */
enum class DivKitTheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system"),
}
