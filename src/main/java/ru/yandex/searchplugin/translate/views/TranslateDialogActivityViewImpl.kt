/*
 * Builds the translate dialog screen and its language chooser screen, attaches each to a fragment
 * container, and wires each one with dependencies taken from one shared component object. Every
 * dependency follows the same pattern: read a field of the component and cast it; if it is null,
 * build the object and write it back so later calls reuse that instance. Both screens share the
 * language validator and theme provider fields, so whichever screen starts first creates them. On
 * destroy it releases the voice recognizer and speech synthesizer and empties the container, and
 * it forwards permission results to whichever view is current.
 */
package ru.yandex.searchplugin.translate.views

import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.yandex.browser.session.LimitedSizeDatabase
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl` as SdkComponentImpl

import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl
import ru.yandex.mt.asr.logger.AsrReporterImpl

import jason.statham.tools.generate

import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.mt.permissions.PermissionManagerImpl
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.mt.text_translator.YandexTextTranslator
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer
import ru.yandex.searchplugin.translate.TranslateDialogActivity
import ru.yandex.searchplugin.translate.TranslateDialogConfig
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler
import ru.yandex.searchplugin.translate.network.TranslateNetworkRequestFactory
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl
import ru.yandex.speechkit.SpeechKitInitializationDelegate
import ru.yandex.videoplayer.multiplatform.utils.Signal

/**
 * Holds the activity and container for its whole life; the remaining constructor arguments are
 * only passed into the component and are not kept as fields.
 */
class TranslateDialogActivityViewImpl(
    val activity: TranslateDialogActivity,
    val fragmentContainer: TranslateFragmentContainerView,
    mordaConfigLambda: TranslateDialogResultHandler,
    logsProvider: TranslateLogsProviderImpl,
    speechKitInterceptor: TranslateUserAgentProvider,
    speechKitInitializationDelegate: SpeechKitInitializationDelegate
) : TranslateDialogView, DefaultLifecycleObserver, ActivityCompat.OnRequestPermissionsResultCallback {

  /**
   * Created during construction with this object passed in, so the component can reach the view
   * before the init block runs.
   */
  val dialogComponent = SdkComponentImpl(
      activity,
      activity.lifecycle,
      mordaConfigLambda,
      this,
      speechKitInterceptor,
      speechKitInitializationDelegate
  )
  /**
   * onDestroy casts these two to the Yandex implementations, so the component must return those
   * types or the casts throw there.
   */
  val voiceRecognizer: VoiceRecognizer = dialogComponent.cacheVoiceRecognizer()
  val speechSynthesizer: SpeechSynthesizer = dialogComponent.cacheSpeechSynthesizer()
  val dialogController: TranslateDialogController = dialogComponent.cacheTranslateDialogController()

  init {
    // Runs after dialogController is set because property initializers and init blocks run in
    // declaration order.
    activity.lifecycle.addObserver(dialogController)
  }

  /**
   * Each call makes a new view object, but the dependencies stored in the component are reused
   * across calls.
   */
  override fun startDialog() {
    val dialogView = TranslateDialogViewImpl(activity)
    // The component lazily creates and caches each dependency in its fields.
    var config = dialogComponent.baseDeps as TranslateDialogConfig?
    if (config == null) {
      config = TranslateDialogConfig()
      dialogComponent.baseDeps = config
    }
    dialogView.config = config
    // This field is not created on demand like the ones around it; the non-null cast requires the
    // component to already hold a Lifecycle here.
    dialogView.lifecycle = dialogComponent.passportAuthFacadeProvider as Lifecycle
    var langProvider = dialogComponent.passportAuthFacade as Signal?
    if (langProvider == null) {
      val context = dialogComponent.cacheContext()
      val viewState = dialogComponent.cacheTranslateViewState()
      langProvider = Signal(7, context, viewState)
      dialogComponent.passportAuthFacade = langProvider
    }
    dialogView.langProvider = langProvider
    // Same field that startDialogLangs reads, so both screens get one validator instance.
    var langValidator = dialogComponent.sdkComponentImpl as DialogLangValidator?
    if (langValidator == null) {
      langValidator = DialogLangValidator(dialogComponent.cacheVoiceRecognizer())
      dialogComponent.sdkComponentImpl = langValidator
    }
    dialogView.langValidator = langValidator
    var textTranslator = dialogComponent.sessionComponentFactoryProvider as YandexTextTranslator?
    if (textTranslator == null) {
      val requestFactory = TranslateNetworkRequestFactory()
      // The user agent is read only when the translator is first built; later calls keep the first
      // value.
      val userAgent = (dialogComponent.getStoreConfigProvider as TranslateUserAgentProvider).userAgent
      // The id is generated once and stored, so every translator built through this component keys
      // its database on the same value.
      var uuid = dialogComponent.getMetricaUidProvider as String?
      if (uuid == null) {
        uuid = generate()
        dialogComponent.getMetricaUidProvider = uuid
      }
      val database = LimitedSizeDatabase(uuid)
      // The third argument is passed as null; only the database, user agent and request factory
      // are supplied.
      textTranslator = YandexTextTranslator(database, userAgent, null, requestFactory)
      dialogComponent.sessionComponentFactoryProvider = textTranslator
    }
    dialogView.textTranslator = textTranslator
    dialogView.langsRepository = dialogComponent.cacheDialogLangChooserRepository()
    dialogView.voiceRecognizer = dialogComponent.cacheVoiceRecognizer()
    var speakingStrategy = dialogComponent.`provideConnectionProviderImpl$core_network_releaseProvider` as b?
    if (speakingStrategy == null) {
      val synthesizer = dialogComponent.cacheSpeechSynthesizer()
      val context = dialogComponent.cacheContext()
      val viewState = dialogComponent.cacheTranslateViewState()
      // Settings are built from the same context and view state that the language provider above
      // uses.
      val settingsProvider = TranslateSettingsProviderImpl(context, viewState)
      val speechProvider = TranslateSpeechProviderImpl(synthesizer, settingsProvider)
      speakingStrategy = b(speechProvider, 14)
      dialogComponent.`provideConnectionProviderImpl$core_network_releaseProvider` = speakingStrategy
    }
    dialogView.speakingStrategy = speakingStrategy
    dialogView.speechSynthesizer = dialogComponent.cacheSpeechSynthesizer()
    var permissionManager = dialogComponent.`providesKotlinSerializer$core_network_releaseProvider` as PermissionManagerImpl?
    if (permissionManager == null) {
      // The permission manager gets the activity stored in the component, not this.activity; the
      // non-null cast throws if that field is null or holds another type.
      permissionManager = PermissionManagerImpl.create(dialogComponent.bankSdkAdapterProvider as TranslateDialogActivity)
      dialogComponent.`providesKotlinSerializer$core_network_releaseProvider` = permissionManager
    }
    dialogView.permissionManager = permissionManager
    dialogView.translateViewState = dialogComponent.cacheTranslateViewState()
    var dialogLogger = dialogComponent.crashHandlerInitializerProvider as TranslateDialogLoggerImpl?
    if (dialogLogger == null) {
      val context = dialogComponent.cacheContext()
      val logger = dialogComponent.cacheUnifiedLogger()
      dialogLogger = TranslateDialogLoggerImpl(context, logger)
      dialogComponent.crashHandlerInitializerProvider = dialogLogger
    }
    dialogView.translateDialogLogger = dialogLogger
    dialogView.translateDialogController = dialogComponent.cacheTranslateDialogController()
    var themeProvider = dialogComponent.getContextProvider as TranslateThemeProviderImpl?
    if (themeProvider == null) {
      themeProvider = TranslateThemeProviderImpl()
      dialogComponent.getContextProvider = themeProvider
    }
    dialogView.translateThemeProvider = themeProvider
    var asrReporter = dialogComponent.getMetricaReporterProvider as AsrReporterImpl?
    if (asrReporter == null) {
      val logger = dialogComponent.cacheUnifiedLogger()
      val recognizer = dialogComponent.cacheVoiceRecognizer()
      asrReporter = AsrReporterImpl(logger, recognizer)
      dialogComponent.getMetricaReporterProvider = asrReporter
    }
    dialogView.asrReporter = asrReporter
    // Attached only after every field has been assigned, so the view is fully wired when the
    // container takes it.
    fragmentContainer.attachView(dialogView)
  }

  /**
   * Needs fewer dependencies than the dialog; the filter field is used only here.
   */
  override fun startDialogLangs() {
    val langsView = TranslateDialogLangsViewImpl(activity)
    var langFilter = dialogComponent.getRumReporterProvider as LangChooserItemFilter?
    if (langFilter == null) {
      langFilter = LangChooserItemFilter(dialogComponent.cacheContext())
      dialogComponent.getRumReporterProvider = langFilter
    }
    langsView.langFilter = langFilter
    var langValidator = dialogComponent.sdkComponentImpl as DialogLangValidator?
    if (langValidator == null) {
      langValidator = DialogLangValidator(dialogComponent.cacheVoiceRecognizer())
      dialogComponent.sdkComponentImpl = langValidator
    }
    langsView.langValidator = langValidator
    langsView.langsRepository = dialogComponent.cacheDialogLangChooserRepository()
    langsView.translateViewState = dialogComponent.cacheTranslateViewState()
    langsView.translateDialogController = dialogComponent.cacheTranslateDialogController()
    var themeProvider = dialogComponent.getContextProvider as TranslateThemeProviderImpl?
    if (themeProvider == null) {
      themeProvider = TranslateThemeProviderImpl()
      dialogComponent.getContextProvider = themeProvider
    }
    langsView.translateThemeProvider = themeProvider
    fragmentContainer.attachView(langsView)
  }

  /**
   * Finishing the activity leads to onDestroy, where speech resources are released.
   */
  override fun closeDialog() {
    activity.finish()
  }

  /**
   * Removes only the current view from the container; the activity stays open.
   */
  override fun closeDialogLangs() {
    fragmentContainer.detachCurrentView()
  }

  /**
   * Destroys the recognizer and synthesizer held since construction, even if no dialog was ever
   * started.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    (voiceRecognizer as YandexVoiceRecognizer).destroy()
    (speechSynthesizer as YandexSpeechSynthesizer).destroy()
    // Clears every attached view so none outlives the activity.
    fragmentContainer.removeAllViews()
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
  ) {
    // A null current view fails the type check too, so in that case, or when the view does not
    // implement the callback, the result is dropped.
    val view = fragmentContainer.currentView
    if (view is ActivityCompat.OnRequestPermissionsResultCallback) {
      view.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }
}
