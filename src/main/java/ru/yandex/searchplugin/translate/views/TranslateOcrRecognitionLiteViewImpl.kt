/*
 * Lite OCR recognition view that feeds its base class the OCR dependencies, language repositories,
 * validators and download manager assigned to its fields. During setup it sizes itself from
 * rootViewBottomSpaceProvider. All fields must be set before the base class asks for them.
 * ocrDependencyProvider is nullable and is checked only when read.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context

import com.yandex.yazeka.R

import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManager
import ru.yandex.mt.translate.lang.chooser.LangChooserDownloadManagerStub
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps
import ru.yandex.mt.translate.ocr.OcrRecognitionLiteViewAbs

class TranslateOcrRecognitionLiteViewImpl(context: Context) : OcrRecognitionLiteViewAbs(context) {

    var ocrDependencyProvider: OcrRecognitionComponentDeps? = null
    lateinit var rootViewBottomSpaceProvider: RootViewBottomSpaceProvider
    lateinit var ocrLangController: OcrLangController
    lateinit var ocrLangValidator: LangChooserValidator
    lateinit var translateLangRepository: LangChooserRepository
    lateinit var translateLangValidator: LangChooserValidator
    lateinit var downloadManager: LangChooserDownloadManager
    lateinit var langFilter: LangChooserItemFilter
    lateinit var translateThemeProvider: TranslateThemeProvider

    /**
     * checkNotNull throws IllegalStateException while ocrDependencyProvider is still null, so it
     * must be assigned before the base class reads these dependencies.
     */
    override val ocrRecognitionComponentDependencies: OcrRecognitionComponentDeps
        get() = checkNotNull(ocrDependencyProvider)

    override fun provideOcrLangController(): OcrLangController =
        ocrLangController

    override fun provideThemeId(): Int {
        // only checks that the theme provider has been set
        translateThemeProvider
        return R.style.Ytr_Theme_Tr
    }

    override fun provideLangFilter(): LangChooserItemFilter =
        langFilter

    /**
     * The OCR and translate sides share one repository, translateLangRepository; only their
     * validators differ.
     */
    override fun provideOcrLangRepository(): LangChooserRepository =
        translateLangRepository

    override fun provideTranslateLangRepository(): LangChooserRepository =
        translateLangRepository

    override fun provideOcrLangValidator(): LangChooserValidator =
        ocrLangValidator

    override fun provideTranslateLangValidator(): LangChooserValidator =
        translateLangValidator

    /**
     * Only the left side, as reported by the base class's leftLangSelected, gets the real download
     * manager. The right side gets the shared stub instance.
     */
    override fun provideDownloadManager(): LangChooserDownloadManager =
        if (leftLangSelected) downloadManager
        else LangChooserDownloadManagerStub.INSTANCE

    /**
     * super.setupView() runs before the toggles and spacing updates. The spacing values are read
     * from rootViewBottomSpaceProvider here, so that field must be assigned before setup.
     */
    override fun setupView() {
        super.setupView()
        toggleLogo()
        toggleGradient()
        toggleBackButton()
        updateTopSpace(rootViewBottomSpaceProvider.recognitionTopSpace)
        updateBottomSpace(rootViewBottomSpaceProvider.recognitionBottomSpace)
    }
}
