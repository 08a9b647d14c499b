package com.yandex.div2

/** The named font weight of a div text. */
enum class DivFontWeight(val value: String) {
    LIGHT("light"),
    MEDIUM("medium"),
    REGULAR("regular"),
    BOLD("bold");

    companion object {
        @JvmStatic
        fun fromString(value: String): DivFontWeight? = entries.firstOrNull { it.value == value }
    }
}

/** The numeric weight to ask a typeface provider for: the numeric value when given, else the named weight's. */
fun getTypefaceValue(fontWeight: DivFontWeight?, fontWeightValue: Int?): Int = fontWeightValue ?: when (fontWeight) {
    DivFontWeight.LIGHT -> 300
    DivFontWeight.MEDIUM -> 500
    DivFontWeight.BOLD -> 700
    DivFontWeight.REGULAR, null -> 400
}
