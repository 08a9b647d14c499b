package ru.yandex.mt.compose.components.buttons

/** A button's colour style: the filled [Primary] one or the shared ghost instances. */
interface ButtonColorsConfig {
    object Primary : ButtonColorsConfig

    companion object {
        @JvmField
        val Ghost: `ButtonColorsConfig$Ghost` = `ButtonColorsConfig$Ghost`.INSTANCE
    }
}
