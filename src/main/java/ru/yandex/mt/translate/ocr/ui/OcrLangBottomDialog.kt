package ru.yandex.mt.translate.ocr.ui

import android.content.Context
import com.yandex.yazeka.R
import ru.yandex.mt.translate.lang.chooser.LangChooserDependencyProvider
import ru.yandex.mt.translate.ocr.OcrLangChooserController
import ru.yandex.mt.ui.MtUiBottomDialog

/**
 * The bottom sheet in which the OCR screens choose a language. The chooser asks dependencyProvider
 * for its title, languages and repositories, and tells langController what was chosen.
 */
class OcrLangBottomDialog(
    context: Context,
    private val dependencyProvider: LangChooserDependencyProvider
) : MtUiBottomDialog(context) {

    var langController: OcrLangChooserController? = null

    override fun getLayoutId(): Int = R.layout.mt_ocr_lang_bottom_dialog

    /** The chooser builds itself when it is attached, so its dependencies are set first. */
    override fun show() {
        findViewById<OcrLangChooserViewImpl>(R.id.mt_ocr_lang_chooser)?.let {
            it.dependencyProvider = dependencyProvider
            it.langController = langController
        }
        super.show()
    }

    override fun destroy() {
        langController = null
        findViewById<OcrLangChooserViewImpl>(R.id.mt_ocr_lang_chooser)?.destroy()
        super.destroy()
    }
}
