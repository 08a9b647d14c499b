package com.yandex.div2

/** The unit of a size in div JSON: density-independent pixels, scaled pixels or pixels. */
enum class DivSizeUnit(val value: String) {
    DP("dp"),
    SP("sp"),
    PX("px");

    companion object {
        @JvmStatic
        fun fromString(value: String): DivSizeUnit? = entries.firstOrNull { it.value == value }
    }
}
