/*
 * Embeds a translation screen in a browser tab and connects its native views to the tab's web
 * page. The constructor builds a per-instance dependency component and takes its controllers and
 * providers from it, creating and storing in the component any instance it lacks. The start
 * methods build a new dialog, dialog-language or recognition-language view, fill its fields from
 * that same component so repeated calls share the stored instances, and attach it to the fragment
 * container. The close methods and goBack first detach the container's current view and otherwise
 * step back in the tab's history. The fragment container and web client fields must be assigned
 * from outside before these methods run, and events reach the page as JavaScript run in the tab's
 * web contents.
 */
package ru.yandex.searchplugin.translate

import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.yandex.browser.tabs.translate.TranslateTabController
import com.yandex.browser.tabs.translate.TranslateTabWebClient
import com.yandex.yazeka.R
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl
import ru.yandex.mt.asr.logger.AsrReporterImpl
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.searchplugin.translate.controllers.TranslateAsrControllerImpl
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController
import ru.yandex.searchplugin.translate.dagger.`Yatagan$TranslateComponent`
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl
import ru.yandex.searchplugin.translate.views.TranslateCameraViewImpl
import ru.yandex.searchplugin.translate.views.TranslateDialogLangsViewImpl
import ru.yandex.searchplugin.translate.views.TranslateDialogView
import ru.yandex.searchplugin.translate.views.TranslateDialogViewImpl
import ru.yandex.searchplugin.translate.views.TranslateErrorView
import ru.yandex.searchplugin.translate.views.TranslateFragmentContainerView
import ru.yandex.searchplugin.translate.views.TranslateOcrLangsViewImpl
import ru.yandex.searchplugin.translate.views.TranslateOcrView
import ru.yandex.searchplugin.update.RepositoryLangChooserValidator
import ru.yandex.speechkit.SpeechKitInitializationDelegate
import ru.yandex.videoplayer.multiplatform.utils.Signal
import yads.ErrorReporter

/**
 * Implements both the recognition view and dialog view interfaces, so the component and the camera
 * controller receive this object itself as their view.
 */
class TranslateViewImpl(

    val activity: FragmentActivity,

    lifecycle: LifecycleRegistry,

    controller: TranslateTabController,

    val translateHostUiController: TranslateHostUiController,

    arcadiaNativeLibManager: ArcadiaNativeLibManagerImpl,

    translateLogsProvider: TranslateLogsProviderImpl,

    delegate: SpeechKitInitializationDelegate

) : TranslateOcrView,
    TranslateDialogView {

    /**
     * Exposes the registry only as the read-only Lifecycle type, while the component is given the
     * registry itself.
     */
    val lifecycle: Lifecycle = lifecycle

    var viewReady = false

    /**
     * Holds the stored instances: every cacheX call and every mXInstance check below reads this
     * one component, so views built by this object share a single instance per dependency slot.
     */
    val translateComponent: `Yatagan$TranslateComponent`

    val voiceRecognizer: VoiceRecognizer

    val speechSynthesizer: SpeechSynthesizer

    /**
     * Declared lateinit but assigned in init, so it is set before any method of this object can
     * run.
     */
    lateinit var translateViewState: TranslateViewState

    lateinit var translateController: TranslateControllerImpl

    val translateTtsProvider: TranslateTtsProviderImpl

    val translateAsrProvider: TranslateAsrProviderImpl

    val translateAsrController: TranslateAsrControllerImpl
    val translateOcrController: TranslateOcrController

    val translateTtsController: TranslateAsrControllerImpl

    val translateOfflineProvider: TranslateOfflineProvider

    val translateCameraController: TranslateCameraControllerImpl

    val translateDialogController: TranslateDialogController

    val translateWebClientDelegate: `TranslateViewImpl$WebClientDelegate`

    /**
     * Assigned from outside and null until then; requireFragmentContainer throws while it is null,
     * which blocks every start, close and back method.
     */
    var translateFragmentContainer: TranslateFragmentContainerView? = null

    var translateWebContainer: ViewGroup? = null

    var translateErrorView: TranslateErrorView? = null

    /**
     * Must be assigned before dispatchJsEvent, dispatchJsDetailEvent or goBack's history fallback
     * is used, since each goes through requireWebClient.
     */
    var translateWebClient: TranslateTabWebClient? = null
    init {
        // Read once and passed to the TTS provider and the camera controller built below.
        val translateAppProvider = controller.mTranslateAppProvider
        // Three arguments are references to requireTranslateCameraView rather than a view, so the
        // component can look the camera view up later, when the fragment container is attached and
        // holds it.
        translateComponent = `Yatagan$TranslateComponent`(
            activity,
            lifecycle,
            this,
            ::requireTranslateCameraView,
            ::requireTranslateCameraView,
            controller,
            ::requireTranslateCameraView,
            translateLogsProvider,
            arcadiaNativeLibManager,
            delegate
        )
        voiceRecognizer = translateComponent.cacheVoiceRecognizer()
        speechSynthesizer = translateComponent.cacheSpeechSynthesizer()
        translateViewState = translateComponent.cacheTranslateViewState()
        translateController = translateComponent.cacheTranslateController()
        // Instances missing from the component are created here and cached in it.
        translateTtsProvider = translateComponent.mTranslateTtsProviderInstance
            ?: TranslateTtsProviderImpl(translateComponent.cacheSpeechSynthesizer(), translateAppProvider)
                .also { translateComponent.mTranslateTtsProviderInstance = it }
        translateAsrProvider = translateComponent.cacheTranslateAsrProvider()
        // Built with the ASR provider and the value 0; the TTS controller below uses the same
        // class with the TTS provider and the value 1.
        translateAsrController = translateComponent.mTranslateAsrControllerInstance
            ?: TranslateAsrControllerImpl(
                translateComponent.cacheTranslateEventDispatcher(),
                translateComponent.cacheTranslateAsrProvider(),
                0
            ).also { translateComponent.mTranslateAsrControllerInstance = it }
        translateOcrController = translateComponent.cacheTranslateOcrController()
        // The TTS provider check repeats the earlier one, but translateTtsProvider already stored
        // its instance in the component, so this branch reuses that provider instead of building a
        // second one.
        translateTtsController = translateComponent.mTranslateTtsControllerInstance
            ?: TranslateAsrControllerImpl(
                translateComponent.cacheTranslateEventDispatcher(),
                translateComponent.mTranslateTtsProviderInstance
                    ?: TranslateTtsProviderImpl(translateComponent.cacheSpeechSynthesizer(), translateAppProvider)
                        .also { translateComponent.mTranslateTtsProviderInstance = it },
                1
            ).also { translateComponent.mTranslateTtsControllerInstance = it }
        translateOfflineProvider = translateComponent.cacheTranslateOfflineProvider()
        // Receives this while the constructor is still running; translateDialogController and
        // translateWebClientDelegate are not yet assigned at this point.
        translateCameraController = translateComponent.mTranslateCameraControllerInstance
            ?: TranslateCameraControllerImpl(
                this,
                translateAppProvider,
                controller.mTranslateCameraProvider,
                translateComponent.cacheTranslateEventDispatcher()
            ).also { translateComponent.mTranslateCameraControllerInstance = it }
        translateDialogController = translateComponent.cacheTranslateDialogController()
        translateWebClientDelegate = translateComponent.mTranslateWebClientDelegateInstance
            ?: `TranslateViewImpl$WebClientDelegate`(translateComponent.cacheTranslateController())
                .also { translateComponent.mTranslateWebClientDelegateInstance = it }
    }

    /**
     * Creates a new dialog view on every call, while the dependencies injected into it come from
     * the component and persist across calls.
     */
    override fun startDialog() {
        val translateDialogView = TranslateDialogViewImpl(activity)
        translateDialogView.config = translateComponent.mTranslateDialogConfigInstance
                ?: TranslateDialogConfig().also { translateComponent.mTranslateDialogConfigInstance = it }
        translateDialogView.lifecycle = translateComponent.mLifecycle
        translateDialogView.langProvider = translateComponent.mDialogLangProviderInstance
                ?: Signal(7, translateComponent.cacheContext(), translateComponent.cacheTranslateViewState())
                    .also { translateComponent.mDialogLangProviderInstance = it }
        // Shares the validator slot with startDialogLangs, so both screens validate with the one
        // instance built around the voice recognizer.
        translateDialogView.langValidator = translateComponent.mDialogLangValidatorInstance
                ?: DialogLangValidator(translateComponent.cacheVoiceRecognizer())
                    .also { translateComponent.mDialogLangValidatorInstance = it }
        translateDialogView.textTranslator = translateComponent.cacheTextTranslator()
        translateDialogView.langsRepository = translateComponent.cacheDialogLangChooserRepository()
        translateDialogView.voiceRecognizer = translateComponent.cacheVoiceRecognizer()
        translateDialogView.speakingStrategy = translateComponent.mSpeakingStrategyInstance
                ?: b(translateComponent.cacheTranslateSpeechProvider(), 14)
                    .also { translateComponent.mSpeakingStrategyInstance = it }
        translateDialogView.speechSynthesizer = translateComponent.cacheSpeechSynthesizer()
        // Created from the component's activity on first use and reused by every later dialog.
        translateDialogView.permissionManager = translateComponent.mPermissionManagerInstance
                ?: PermissionManagerImpl.create(translateComponent.mActivity)
                    .also { translateComponent.mPermissionManagerInstance = it }
        translateDialogView.translateViewState = translateComponent.cacheTranslateViewState()
        translateDialogView.translateDialogLogger = translateComponent.mTranslateDialogLoggerInstance
                ?: TranslateDialogLoggerImpl(translateComponent.cacheContext(), translateComponent.cacheUnifiedLogger())
                    .also { translateComponent.mTranslateDialogLoggerInstance = it }
        translateDialogView.translateDialogController = translateComponent.cacheTranslateDialogController()
        translateDialogView.translateThemeProvider = translateComponent.cacheTranslateThemeProvider()
        translateDialogView.asrReporter = translateComponent.mAsrReporterInstance
                ?: AsrReporterImpl(translateComponent.cacheUnifiedLogger(), translateComponent.cacheVoiceRecognizer())
                    .also { translateComponent.mAsrReporterInstance = it }
        // Goes through requireFragmentContainer, so calling this before the container is assigned
        // throws IllegalStateException after all the fields above have already been filled.
        this@TranslateViewImpl.requireFragmentContainer().attachView(translateDialogView)
    }

    /**
     * Delegates to goBack, which detaches whatever view is current in the container, not
     * specifically the dialog; with nothing to detach, the tab steps back in history instead.
     */
    override fun closeDialog() {
        goBack()
    }

    override fun startDialogLangs() {
        val translateDialogLangsView = TranslateDialogLangsViewImpl(activity)
        // Shares the filter slot with startRecognitionLangs, so both language screens filter with
        // one instance.
        translateDialogLangsView.langFilter = translateComponent.mLangChooserItemFilterInstance
                ?: LangChooserItemFilter(translateComponent.cacheContext())
                    .also { translateComponent.mLangChooserItemFilterInstance = it }
        translateDialogLangsView.langValidator = translateComponent.mDialogLangValidatorInstance
                ?: DialogLangValidator(translateComponent.cacheVoiceRecognizer())
                    .also { translateComponent.mDialogLangValidatorInstance = it }
        translateDialogLangsView.langsRepository = translateComponent.cacheDialogLangChooserRepository()
        translateDialogLangsView.translateViewState = translateComponent.cacheTranslateViewState()
        translateDialogLangsView.translateDialogController = translateComponent.cacheTranslateDialogController()
        translateDialogLangsView.translateThemeProvider = translateComponent.cacheTranslateThemeProvider()
        this@TranslateViewImpl.requireFragmentContainer().attachView(translateDialogLangsView)
    }

    override fun closeDialogLangs() {
        goBack()
    }
    override fun startRecognitionLangs() {
        val translateOcrLangsViewImpl = TranslateOcrLangsViewImpl(activity)
        translateOcrLangsViewImpl.langFilter = translateComponent.mLangChooserItemFilterInstance
                ?: LangChooserItemFilter(translateComponent.cacheContext())
                    .also { translateComponent.mLangChooserItemFilterInstance = it }
        // Takes the validator for recognition languages from the component, separate from the
        // translator language validator assigned next.
        translateOcrLangsViewImpl.ocrLangValidator = translateComponent.cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator()
        translateOcrLangsViewImpl.translateViewState = translateComponent.cacheTranslateViewState()
        translateOcrLangsViewImpl.translateOcrController = translateComponent.cacheTranslateOcrController()
        // The translator validator wraps the translator language repository; if that repository is
        // not stored yet it is created here from the text translator language array and stored, so
        // the repository assignment that follows finds it and reuses the same instance.
        translateOcrLangsViewImpl.translateLangValidator = translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance
                ?: RepositoryLangChooserValidator(
                    translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance
                        ?: DialogLangChooserRepository(translateComponent.cacheContext(), R.array.mt_yandex_text_translator_langs)
                            .also { translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = it },
                    1
                ).also { translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance = it }
        translateOcrLangsViewImpl.translateLangRepository = translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance
                ?: DialogLangChooserRepository(translateComponent.cacheContext(), R.array.mt_yandex_text_translator_langs)
                    .also { translateComponent.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = it }
        translateOcrLangsViewImpl.translateThemeProvider = translateComponent.cacheTranslateThemeProvider()
        this@TranslateViewImpl.requireFragmentContainer()
            .attachView(translateOcrLangsViewImpl)
    }

    override fun closeRecognitionLangs() {
        goBack()
    }

    /**
     * With clearContainer true and three views attached, all three are removed at once and the
     * container is hidden; with false, a single step is taken through goBack.
     */
    override fun closeRecognition(clearContainer: Boolean) {
        if (clearContainer) {
            val fragmentContainer: TranslateFragmentContainerView =
                requireFragmentContainer()
            // Returning early leaves an empty container's visibility as it was, so it is not
            // hidden a second time.
            if (fragmentContainer.childCount == 0) {
                return
            }
            fragmentContainer.removeAllViews()
            fragmentContainer.visibility = View.GONE
        } else {
            goBack()
        }
    }

    /**
     * The type is passed through createJsEventType before being put in the script; with no web
     * contents the call does nothing, but a missing web client still throws.
     */
    fun dispatchJsEvent(type: String) {
        val tabWebClient = requireWebClient()
        val script =
            "window.dispatchEvent(new Event(" + TranslateUtils.createJsEventType(type) + "))"
        val contents = tabWebClient.tabController.webContents
        if (contents != null) {
            // JavaScript execution is enabled on the contents before each evaluation, and the
            // result callback is null, so no result is read back.
            contents.setAllowJavaScriptExecution(true)
            contents.evaluateJavaScript(script, null)
        }
    }

    /**
     * The json is escaped with escapeJs and placed inside single quotes as the event's detail, so
     * the page receives a string it must parse itself; for example, type x and json {"a":1}
     * produce a CustomEvent built from createJsEventType("x") with detail set to the escaped json
     * text.
     */
    fun dispatchJsDetailEvent(type: String, json: String) {
        val tabWebClient = requireWebClient()
        val script =
            "window.dispatchEvent(new CustomEvent(" + TranslateUtils.createJsEventType(type) + ", { detail: '" + TranslateUtils.escapeJs(
                json
            ) + "' }" + "))"
        val contents = tabWebClient.tabController.webContents
        if (contents != null) {
            contents.setAllowJavaScriptExecution(true)
            contents.evaluateJavaScript(script, null)
        }
    }

    /**
     * Returns true when something handled the back step, first the container detaching its current
     * view, then the tab's history; false means neither had anything to undo. The container is
     * required even when only the history step is needed, so an unassigned container throws here.
     */
    fun goBack(): Boolean {
        if (requireFragmentContainer().detachCurrentView()) {
            return true
        }
        // canGoBack is checked first so that tryGoBack runs only when history exists and the true
        // result reflects a real step.
        return if (requireWebClient().tabController.canGoBack()) {
            requireWebClient().tabController.tryGoBack()
            true
        } else {
            false
        }
    }

    /**
     * Scans only the container's direct children and returns the first camera view; when none is
     * found it reports and returns null instead of throwing, though an unassigned container still
     * throws.
     */
    private fun requireTranslateCameraView(): TranslateCameraViewImpl? {
        val containerView: ViewGroup = requireFragmentContainer()
        for (i in 0 until containerView.childCount) {
            val view: View = containerView.getChildAt(i)
            if (view is TranslateCameraViewImpl) {
                return view
            }
        }
        ErrorReporter.report("Required view is not found!")
        return null
    }

    /**
     * Reports before throwing, so the missing container is recorded even if a caller catches the
     * exception.
     */
    fun requireFragmentContainer(): TranslateFragmentContainerView {
        if (translateFragmentContainer != null) {
            return translateFragmentContainer!!
        }
        ErrorReporter.report("TranslateFragmentContainer is not attached!")
        throw IllegalStateException("TranslateFragmentContainer is not attached!")
    }

    /**
     * Used by both dispatch methods and by goBack's history fallback; reports and throws when the
     * client has not been assigned.
     */
    fun requireWebClient(): TranslateTabWebClient {
        if (translateWebClient != null) {
            return translateWebClient!!
        }
        ErrorReporter.report("TranslateWebClient is not attached!")
        throw IllegalStateException("TranslateWebClient is not attached!")
    }
}
