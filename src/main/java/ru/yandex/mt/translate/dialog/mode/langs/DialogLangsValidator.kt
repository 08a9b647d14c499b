package ru.yandex.mt.translate.dialog.mode.langs

import ru.yandex.mt.translate.lang.chooser.LangChooserValidator

/**
 * Accepts a dialog language that the voice validator supports and the chooser lists (moved out of
 * flex.parser.DecoderError, isValidLang's body unchanged).
 */
class DialogLangsValidator(
    @JvmField val validator: DialogLangValidator,
    @JvmField val repository: DialogLangChooserRepository,
) : LangChooserValidator {

    override fun isValidLang(lang: String): Boolean {
        // The empty check short-circuits, so the validator and repository are not consulted for
        // "".
        return lang.isNotEmpty() && validator.isValidLang(lang) && repository.findItemByLang(lang) !=null
    }
}
