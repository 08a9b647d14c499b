/*
 * Supplies the translate dialog base class with its collaborators, each held in a lateinit
 * property that must be assigned before the base class calls the matching provide method, or the
 * read throws UninitializedPropertyAccessException. Closing the dialog and opening the language
 * chooser are handed to the controller. The controller is cast to TranslateDialogControllerImpl,
 * so any other implementation fails with ClassCastException. The theme and client id are fixed
 * values, and reading the property first only checks that it has been injected.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.yandex.yazeka.R

import ru.yandex.mt.asr.logger.AsrReporter
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.dialog.mode.DialogLangProvider
import ru.yandex.mt.translate.dialog.mode.DialogViewAbs
import ru.yandex.mt.translate.dialog.mode.SpeakingStrategy
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLogger
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.searchplugin.translate.TranslateDialogConfig
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController
import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl

class TranslateDialogViewImpl(context: Context) : DialogViewAbs(context) {
    lateinit var asrReporter: AsrReporter

    lateinit var config: TranslateDialogConfig

    lateinit var langProvider: DialogLangProvider

    lateinit var langValidator: DialogLangValidator

    lateinit var langsRepository: DialogLangChooserRepository

    lateinit var lifecycle: Lifecycle

    lateinit var permissionManager: PermissionManager

    lateinit var speakingStrategy: SpeakingStrategy

    lateinit var speechSynthesizer: SpeechSynthesizer

    lateinit var textTranslator: TextTranslator

    lateinit var translateDialogController: TranslateDialogController

    lateinit var translateDialogLogger: TranslateDialogLogger

    lateinit var translateThemeProvider: TranslateThemeProvider

    lateinit var translateViewState: TranslateViewState

    lateinit var voiceRecognizer: VoiceRecognizer

    /**
     * Forwards the close request to the controller's dialog view instead of closing anything here.
     */
    override fun onCloseSelf() {
        (translateDialogController as TranslateDialogControllerImpl).dialogView.closeDialog()
    }

    /**
     * Stores the chosen pair and which side is selected in the controller's view state, then
     * starts the language chooser, so the state is written before startDialogLangs runs.
     */
    override fun onLangsOpen(sourceLang: String?, targetLang: String?, sourceSelected: Boolean) {
        val translateDialogControllerImpl =
            translateDialogController as TranslateDialogControllerImpl
        // This local shadows the translateViewState property: the values go into the controller's
        // own viewState, not into the injected field.
        val translateViewState = translateDialogControllerImpl.viewState
        translateViewState.sourceLang = sourceLang
        translateViewState.targetLang = targetLang
        translateViewState.sourceSelected = sourceSelected
        translateDialogControllerImpl.dialogView.startDialogLangs()
    }

    override fun provideAsrReporter(): AsrReporter = asrReporter

    // Only checks that the config has been set
    override fun provideAudioPermissionCode() {
        config
    }

    /**
     * Returns the constant 3 whatever the config holds; the bare config read only throws if config
     * was never assigned.
     */
    override fun provideClientId(): Int {
        config
        return 3
    }

    override fun provideLangProvider(): DialogLangProvider = langProvider
    /**
     * The Dialog-specific validator and repository are returned through the wider LangChooser
     * types the base class asks for.
     */
    override fun provideLangValidator(): LangChooserValidator = langValidator
    override fun provideLangsRepository(): LangChooserRepository = langsRepository
    override fun provideLifecycle(): Lifecycle = lifecycle
    override fun providePermissionManager(): PermissionManager = permissionManager
    override fun provideSpeakingStrategy(): SpeakingStrategy = speakingStrategy
    override fun provideSpeechSynthesizer(): SpeechSynthesizer = speechSynthesizer
    override fun provideTextTranslator(): TextTranslator = textTranslator

    /**
     * The theme is always the same style resource; the provider is read only so a missing
     * injection fails here.
     */
    override fun provideThemeId(): Int {
        translateThemeProvider
        return R.style.Ytr_Theme_Tr
    }

    override fun provideTranslateDialogLogger(): TranslateDialogLogger = translateDialogLogger
    override fun provideVoiceRecognizer(): VoiceRecognizer = voiceRecognizer
}
