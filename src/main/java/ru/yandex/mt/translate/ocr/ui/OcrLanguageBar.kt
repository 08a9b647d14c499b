package ru.yandex.mt.translate.ocr.ui

import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.translate.common.models.Lang

/**
 * Language bar of the OCR camera screens: the language labels, swap, back and one action button.
 * The setLang calls return whether the shown language changed.
 */
interface OcrLanguageBar : Destroyable {
    fun setListener(listener: OcrLanguageBarListener?)

    fun setLanguageClickListener(languageClickListener: OcrLanguageClickListener?)

    fun enableSwapButton(swapEnabled: Boolean)

    fun setActionButtonInfo(actionInfo: OcrLanguageBarActionInfo)

    fun setActionButtonState(state: Int)

    fun setSourceLang(sourceLang: Lang?): Boolean

    fun setTargetLang(targetLang: Lang?): Boolean

    fun toggleActionButton()

    fun toggleBackButton()

    fun toggleLogo()
}
