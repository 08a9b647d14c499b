/*
 * Presents two translators as one. Requests go to the LLM-backed translator only when that is
 * enabled and the current language pair is English to Russian; every other request goes to the
 * plain one. Listener changes, aborts and destroy reach both, so listeners hear from whichever
 * translator handled a request.
 */
package ru.yandex.mt.translate.ocr

import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.text_translator.TextTranslatorData
import ru.yandex.mt.text_translator.TextTranslatorListener

class OcrTextTranslatorImpl(
    private val ocrLangController: OcrLangController,
    private val ocrTextTranslator: TextTranslator,
    private val ocrTextTranslatorWithLlm: TextTranslator,
    private val isOcrTranslatorWithLlmEnabled: Boolean
) : TextTranslator {

    /**
     * Sent to both because the caller does not know which translator received request i.
     */
    override fun abortTranslation(i: Int) {
        ocrTextTranslatorWithLlm.abortTranslation(i)
        ocrTextTranslator.abortTranslation(i)
    }

    override fun addListener(listener: TextTranslatorListener) {
        ocrTextTranslator.addListener(listener)
        ocrTextTranslatorWithLlm.addListener(listener)
    }

    override fun destroy() {
        ocrTextTranslator.destroy()
        ocrTextTranslatorWithLlm.destroy()
    }

    override fun removeListener(listener: TextTranslatorListener) {
        ocrTextTranslator.removeListener(listener)
        ocrTextTranslatorWithLlm.removeListener(listener)
    }

    override fun requestTranslation(textTranslatorData: TextTranslatorData, i: Int) {
        if (isOcrTranslatorWithLlmEnabled) {
            val currentLangPair = ocrLangController.currentLangPair
            // The pair is read on every request, so a language change affects the next request.
            if (currentLangPair.source.code == "en" && currentLangPair.targetCode == "ru") {
                ocrTextTranslatorWithLlm.requestTranslation(textTranslatorData, i)
                return
            }
        }
        ocrTextTranslator.requestTranslation(textTranslatorData, i)
    }
}
