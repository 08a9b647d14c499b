/*
 * Key made of an angle and a language pair; two keys are equal only when both values match.
 */
package ru.yandex.mt.translate.ocr

import ru.yandex.mt.translate.common.models.LangPair

class OcrCacheKey(val angle: Int, val langPair: LangPair) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OcrCacheKey -> false
        langPair != other.langPair -> false
        else -> angle == other.angle
    }

    /**
     * Mixes both fields, so equal keys hash alike.
     */
    override fun hashCode(): Int = 31 * langPair.hashCode() + angle.hashCode()
}
