/*
 * Language chooser for the OCR translate screen. It reads the current source and target languages,
 * and which side is selected, from translateViewState, and it hands the chosen pair back to the
 * OCR controller. The selected side decides both the title and the validator. onLangsSelected and
 * onCloseSelf cast translateOcrController to TranslateOcrControllerImpl, so any other controller
 * implementation makes them throw ClassCastException.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context

import com.yandex.yazeka.R

import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController
import ru.yandex.searchplugin.translate.controllers.TranslateOcrControllerImpl

class TranslateOcrLangsViewImpl(context: Context) :
    LangChooserViewAbs(context) {

    lateinit var translateViewState: TranslateViewState
    lateinit var translateOcrController: TranslateOcrController
    lateinit var translateLangRepository: LangChooserRepository
    lateinit var langFilter: LangChooserItemFilter
    lateinit var translateLangValidator: LangChooserValidator
    lateinit var ocrLangValidator: LangChooserValidator
    lateinit var translateThemeProvider: TranslateThemeProvider

    override fun provideTitle(): String {
        val stringId =
            if (translateViewState.sourceSelected) R.string.mt_select_title_source
            else R.string.mt_select_title_target
        return context.getString(stringId)
    }

    override fun provideLeftLang(): String =
        translateViewState.sourceLang

    override fun provideRightLang(): String =
        translateViewState.targetLang

    override fun provideLeftSelected(): Boolean =
        translateViewState.sourceSelected

    override fun provideLangsRepository(): LangChooserRepository =
        translateLangRepository

    override fun provideShowFlags(): Boolean = false

    override fun provideLangFilter(): LangChooserItemFilter = langFilter

    /**
     * The source side is checked with ocrLangValidator and the target side with
     * translateLangValidator. The return type allows null, but this method always returns one of
     * these two lateinit validators.
     */
    override fun provideLangValidator(): LangChooserValidator? =
        if (translateViewState.sourceSelected) ocrLangValidator else translateLangValidator

    override fun onLangsSelected(sourceLang: String, targetLang: String) {
        val controllerImpl = translateOcrController as TranslateOcrControllerImpl
        // apply selected langs to the view state
        controllerImpl.viewState.sourceLang = sourceLang
        controllerImpl.viewState.targetLang = targetLang
        // The view state is written before the handler is notified, so it already holds the new
        // pair at that point.
        controllerImpl.ocrResultHandler.handleLangsUpdate(
            sourceLang,
            targetLang
        )
    }

    override fun provideThemeId(): Int {
        // only checks that the theme provider has been set
        translateThemeProvider
        return R.style.Ytr_Theme_Tr
    }

    override fun onCloseSelf() {
        val controllerImpl = translateOcrController as TranslateOcrControllerImpl
        // This view does not close itself; closing is delegated to the controller's view.
        controllerImpl.view.closeRecognitionLangs()
    }
}
