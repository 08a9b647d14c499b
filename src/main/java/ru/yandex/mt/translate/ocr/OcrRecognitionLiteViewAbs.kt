/*
 * An OCR view that adds a bottom-sheet language chooser. The chooser is built in setupView and
 * released in destroyView. onLangClick records which side was tapped and shows it. The same flag
 * decides the title, the validator and the repository the chooser uses, and which language is
 * written back to the language controller. After the write, the presenter is asked through
 * readyHandler to refresh its languages. Subclasses supply the controller, plus separate
 * validators and repositories for the OCR (left) and translation (right) sides.
 */
package ru.yandex.mt.translate.ocr

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import com.yandex.yazeka.R

import ru.yandex.mt.translate.lang.chooser.LangChooserDependencyProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.ocr.ui.OcrLangBottomDialog
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrRecognitionLiteViewImpl

abstract class OcrRecognitionLiteViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OcrRecognitionViewAbs(context, attrs), OcrLangChooserController,
    LangChooserDependencyProvider {

    /**
     * Null before setupView and after destroyView. Every caller uses a safe call, so nothing
     * happens outside that window.
     */
    var langBottomDialog: OcrLangBottomDialog? = null

    /**
     * True when the left (source) language was tapped last. It drives every left/right choice
     * below.
     */
    var leftLangSelected = false

    abstract fun provideOcrLangController(): OcrLangController
    abstract fun provideOcrLangValidator(): LangChooserValidator
    abstract fun provideOcrLangRepository(): LangChooserRepository
    abstract fun provideTranslateLangValidator(): LangChooserValidator
    abstract fun provideTranslateLangRepository(): LangChooserRepository

    override fun setupView() {
        (this as TranslateOcrRecognitionLiteViewImpl).provideThemeId()
        val langBottomDialog = OcrLangBottomDialog(ContextThemeWrapper(
            context, R.style.Ytr_Theme_Tr)
        , this)
        // The view acts as the dialog's controller, so language selections come back through
        // onLangsSelected.
        langBottomDialog.langController = this
        this.langBottomDialog = langBottomDialog
    }

    override fun destroyView() {
        // Destroys the dialog and drops the reference, so later clicks and close requests do
        // nothing.
        langBottomDialog?.apply {
            destroy()
            langBottomDialog = null
        }
    }

    override fun onLangClick(left: Boolean) {
        leftLangSelected = left
        langBottomDialog?.show()
    }

    override fun onCloseLangView() {
        langBottomDialog?.dismiss()
    }

    /**
     * Only one side is applied, chosen by the last tapped side. For example, after a left tap,
     * ("en", "ru") results in setLang("en", true), and "ru" is ignored.
     */
    override fun onLangsSelected(leftLang: String, rightLang: String) {
        if (leftLangSelected) {
            (provideOcrLangController() as OcrLangControllerImpl).setLang(leftLang, true)
        } else {
            (provideOcrLangController() as OcrLangControllerImpl).setLang(rightLang, false)
        }
        // The presenter refresh is queued on readyHandler only after the controller has been given
        // the new language.
        readyHandler.postAction(Runnable { (ocrRecognitionPresenter as OcrRecognitionPresenterImpl).refreshViewLangs() })
    }

    override fun provideTitle(): String? {
        return context.getString(
            if (leftLangSelected) R.string.mt_select_title_source
            else R.string.mt_select_title_target)
    }

    override fun provideShowFlags(): Boolean {
        return false
    }

    override fun provideLeftLang(): String {
        // The left side shows the current pair's source code, and the right side shows its target
        // code.
        return (provideOcrLangController() as OcrLangControllerImpl).getCurrentLangPair().source.code
    }

    override fun provideRightLang(): String {
        return (provideOcrLangController() as OcrLangControllerImpl).getCurrentLangPair().targetCode
    }

    override fun provideLeftSelected(): Boolean {
        return leftLangSelected
    }

    /**
     * The left side validates against the OCR languages, and the right side validates against the
     * translation languages.
     */
    override fun provideLangValidator(): LangChooserValidator {
        return if (leftLangSelected) provideOcrLangValidator()
        else provideTranslateLangValidator()
    }

    /**
     * Uses the same side split as the validator, so the list shown and its validation always come
     * from the same side.
     */
    override fun provideLangsRepository(): LangChooserRepository {
        return if (leftLangSelected) provideOcrLangRepository()
        else provideTranslateLangRepository()
    }
}
