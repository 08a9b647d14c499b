package ru.yandex.mt.translate.ocr

/**
 * The open translation card's session (SharedStateHolder's role for OcrTranslateModelImpl, moved
 * here with its body unchanged): [first] holds the LangPair, [second] the source text and [third]
 * the translation once it has arrived.
 */
class TranslateSession(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
) {
    fun getTranslation(): String =
        checkNotNull(third as String?) { "Translation must not be null!" }
}
