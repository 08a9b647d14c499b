package ru.yandex.mt.ocr_dialog_ui_impl.model

import kotlinx.collections.immutable.ImmutableList
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.components.models.TranslateButtonsState
import ru.yandex.mt.translate.components.models.examples.ExampleSectionItemUiModel
import ru.yandex.mt.translate.components.models.relatedwords.RelatedWordsUiModel
import ru.yandex.mt.ui.dict.items.WordInflectionItem

/**
 * The texts, langPair and buttonsState (as the producer passes them), dictionary, examples,
 * relatedWords and wordInflections may be null, but tabs is always a list, possibly empty. Both list fields leave their element type open.
 */
data class OcrDialogStateModel(
    val originalText: String?,
    val translatedText: String?,
    val langPair: LangPair?,
    val buttonsState: TranslateButtonsState?,
    val dictionary: ImmutableList<*>?,
    val examples: ExampleSectionItemUiModel?,
    val relatedWords: RelatedWordsUiModel?,
    val tabs: ImmutableList<*>,
    val wordInflections: WordInflectionItem?
) {
}
