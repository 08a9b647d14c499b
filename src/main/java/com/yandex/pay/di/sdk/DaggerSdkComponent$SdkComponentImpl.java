/*
 * Holds the dependency graph for one of two uses, chosen by the constructor. The SDK constructor
 * builds Dagger providers. DoubleCheck-wrapped ones create their value on the first get and return
 * that same value afterwards. GetContextProvider instances read from baseDeps, and InstanceFactory
 * wraps the passed-in objects. The translate-dialog constructor stores only six collaborators in
 * the final fields. Its cache methods then fill the other fields lazily and reuse them on later
 * calls. Everything needing a Context goes through cacheContext, and everything needing logging
 * goes through cacheUnifiedLogger.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.newfavorites.WebView;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.InternalSdkDependencies;
import com.yandex.pay.core.network.di.AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory$InstanceHolder;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.config.EnvironmentConverter_Factory$InstanceHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.modules.SdkModule_Companion_ProvideBaseConfigEditorFactory$InstanceHolder;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.passport.BroPayPassportFacadeImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.yandex.mt.translate.dialog.mode.langs.DialogLangsValidator;

import jason.statham.tools.JasonNodeFormatterKt;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer;
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator;
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl;
import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler;
import ru.yandex.searchplugin.translate.TranslateDialogActivity;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerFactory;
import ru.yandex.searchplugin.translate.views.TranslateDialogActivityViewImpl;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider;

/**
 * Shared holder: the fields keep either the SDK component's providers or, when built for the
 * translate dialog, its lazily created instances.
 */
public final class DaggerSdkComponent$SdkComponentImpl {
  /**
   * In the SDK path this points at this object; in the translate path it caches the
   * DialogLangValidator built by cacheTranslateDialogController.
   */
  public Object sdkComponentImpl;

  public Object baseDeps;

  public Object passportAuthFacade;

  public Object sessionComponentFactoryProvider;

  /**
   * SDK path: memoized config converter provider. Translate path: cached
   * DialogLangChooserRepository.
   */
  public Object configConverterProvider;

  /**
   * SDK path: memoized provider from SlothUi_Factory. Translate path: cached
   * YandexVoiceRecognizer.
   */
  public Object paymentSessionFacadeProvider;

  public Object getContextProvider;

  public Object getMetricaReporterProvider;

  public Object getRumReporterProvider;

  /**
   * SDK path: a GetContextProvider over baseDeps. Translate path: the application Context cached
   * by cacheContext.
   */
  public Object getCoroutineScopesProvider;

  /**
   * Translate path: cached UnifiedLogger.
   */
  public Object getCoroutineDispatchersProvider;

  public Object provideConnectionProviderImpl$core_network_releaseProvider;

  /**
   * Translate path: cached YandexSpeechSynthesizer.
   */
  public Object networkConnection$core_network_releaseProvider;

  public Object providesKotlinSerializer$core_network_releaseProvider;

  /**
   * Translate path: cached TranslateViewState.
   */
  public Object providePollingOptions$core_network_releaseProvider;

  /**
   * Translate path: the session id string, generated once and then reused.
   */
  public Object getMetricaUidProvider;

  /**
   * Each final field is written exactly once, by whichever constructor runs, and holds a different
   * type in each path.
   */
  public final Object bankSdkAdapterProvider;

  public final Object passportAuthFacadeProvider;

  public final Object getStoreConfigProvider;

  public Object crashHandlerInitializerProvider;

  public final Object sdkDependenciesProvider;

  /**
   * Translate path: cached TranslateDialogControllerImpl.
   */
  public Object connectivityManagerHolder$core_network_releaseProvider;

  public final Object webViewFacadeProvider;

  public final Object provideAuthUrlProvider;

  /**
   * Leaves every non-final field null. The cache methods later cast these fields to the translate
   * types, so an object from the other constructor would make those casts throw
   * ClassCastException.
   */
  public DaggerSdkComponent$SdkComponentImpl(TranslateDialogActivity activity, Lifecycle lifecycle,
      TranslateDialogResultHandler configLambda,
      TranslateDialogActivityViewImpl activityView, TranslateUserAgentProvider channel,
      SpeechKitInitializationDelegate speechKitDelegate) {
    this.bankSdkAdapterProvider = activity;
    this.passportAuthFacadeProvider = lifecycle;
    this.sdkDependenciesProvider = configLambda;
    this.webViewFacadeProvider = activityView;
    this.getStoreConfigProvider = channel;
    this.provideAuthUrlProvider = speechKitDelegate;
  }

  /**
   * Creates only provider objects here. No dependency value is built until a provider's get is
   * called.
   */
  public DaggerSdkComponent$SdkComponentImpl(QrJsApiModule qrJsApiModule, WebModule webModule,
      WebView baseDeps, WebViewFacadeProvider webViewFacade,
      BroPayPassportFacadeImpl passportAuthFacade, InternalSdkDependencies dependencies) {
    sdkComponentImpl = this;
    this.baseDeps = baseDeps;
    this.passportAuthFacade = passportAuthFacade;
    this.sessionComponentFactoryProvider = new DaggerSdkComponent$SdkComponentImpl$1(this, 0);
    Provider environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory$InstanceHolder.INSTANCE);
    this.configConverterProvider = DoubleCheck.provider(new ConfigConverter_Factory(environmentConverterProvider, 0));
    Provider baseConfigEditorProvider = DoubleCheck.provider(SdkModule_Companion_ProvideBaseConfigEditorFactory$InstanceHolder.INSTANCE);
    // Reads back fields assigned just above. Moving those assignments below this point would pass
    // null into SlothUi_Factory.
    DaggerSdkComponent$SdkComponentImpl$1 sessionComponentFactory = (DaggerSdkComponent$SdkComponentImpl$1) this.sessionComponentFactoryProvider;
    Provider configConverter = (Provider) this.configConverterProvider;
    paymentSessionFacadeProvider = DoubleCheck.provider(new SlothUi_Factory(sessionComponentFactory,
        configConverter, baseConfigEditorProvider, 28));
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextProvider =
        new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 0);
    getContextProvider = contextProvider;
    // The same GetContextProvider class serves every dependency read from baseDeps, each time with
    // a different int argument.
    this.getMetricaReporterProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 3);
    getRumReporterProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 5);
    getCoroutineScopesProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 2);
    getCoroutineDispatchersProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 1);
    // Kept in a local as well, so the networkConnection provider can depend on it directly.
    Provider connectionProviderImpl = DoubleCheck.provider(new ConfigConverter_Factory(qrJsApiModule, contextProvider, 6));
    provideConnectionProviderImpl$core_network_releaseProvider = connectionProviderImpl;
    networkConnection$core_network_releaseProvider = DoubleCheck.provider(new ConfigConverter_Factory(qrJsApiModule,
        connectionProviderImpl, 5));
    providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(new BoltTypeHolder_Factory(qrJsApiModule,
        25));
    providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory$InstanceHolder.INSTANCE);
    getMetricaUidProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 4);
    // No bank SDK adapter is supplied in this path, so this provider always yields null.
    bankSdkAdapterProvider = InstanceFactory.createNullable(null);
    // createNullable accepts a null passportAuthFacade. InstanceFactory.create, used below for
    // dependencies and webViewFacade, rejects null.
    this.passportAuthFacadeProvider = InstanceFactory.createNullable(passportAuthFacade);
    getStoreConfigProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 6);
    // Relies on getMetricaReporterProvider having been assigned earlier in this constructor.
    DaggerSdkComponent$SdkComponentImpl$GetContextProvider metricaReporterProvider =
        (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.getMetricaReporterProvider;
    crashHandlerInitializerProvider = DoubleCheck.provider(new RumReporterImpl_Factory(metricaReporterProvider,
        2));
    sdkDependenciesProvider = (InstanceFactory) InstanceFactory.create(dependencies);
    // Reads the connection provider field assigned above, so the connectivity holder shares the
    // same memoized connection provider as networkConnection.
    Provider connectionProvider = (Provider) provideConnectionProviderImpl$core_network_releaseProvider;
    connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(qrJsApiModule,
        connectionProvider, 6));
    webViewFacadeProvider = (InstanceFactory) InstanceFactory.create(webViewFacade);
    InstanceFactory passportFacadeFactory = (InstanceFactory) this.passportAuthFacadeProvider;
    // Not wrapped in DoubleCheck, so each get may produce a new value.
    provideAuthUrlProvider = new RumReporterImpl_Factory(webModule, passportFacadeFactory, 22);
  }

  /**
   * Caches the activity's application Context rather than the activity itself. The first call does
   * the lookup, and later calls return the stored value.
   */
  public Context cacheContext() {
    Context context = (Context) this.getCoroutineScopesProvider;
    if (context == null) {
      context = ((TranslateDialogActivity) bankSdkAdapterProvider).getApplicationContext();
      this.getCoroutineScopesProvider = context;
    }
    return context;
  }

  /**
   * Built on the first call from the shared Context, then returned unchanged on later calls.
   */
  public DialogLangChooserRepository cacheDialogLangChooserRepository() {
    DialogLangChooserRepository cached = (DialogLangChooserRepository) this.configConverterProvider;
    if (cached == null) {
      Context context = cacheContext();
      DialogLangChooserRepository repository = new DialogLangChooserRepository(context);
      this.configConverterProvider = repository;
      return repository;
    }
    return cached;
  }

  /**
   * Building the synthesizer first ensures the shared Context and logger exist. A fresh
   * BenchmarkLoggerImpl wraps that logger for this synthesizer alone. The SpeechKit delegate comes
   * from the translate constructor.
   */
  public SpeechSynthesizer cacheSpeechSynthesizer() {
    YandexSpeechSynthesizer synthesizer = (YandexSpeechSynthesizer) networkConnection$core_network_releaseProvider;
    if (synthesizer == null) {
      Context context = cacheContext();
      UnifiedLogger logger = cacheUnifiedLogger();
      BenchmarkLoggerImpl benchmarkLogger = new BenchmarkLoggerImpl(logger);
      SpeechKitInitializationDelegate speechKitDelegate = (SpeechKitInitializationDelegate) this.provideAuthUrlProvider;
      YandexSpeechSynthesizer newSynthesizer = new YandexSpeechSynthesizer(context, benchmarkLogger, speechKitDelegate);
      networkConnection$core_network_releaseProvider = newSynthesizer;
      return newSynthesizer;
    }
    return synthesizer;
  }

  /**
   * Assembles the controller from several parts: the shared view state, the activity view, a
   * DialogLangsValidator combining the language validator with the chooser repository, and the
   * result handler. Later calls return the same controller.
   */
  public TranslateDialogController cacheTranslateDialogController() {
    TranslateDialogControllerImpl controller = (TranslateDialogControllerImpl) connectivityManagerHolder$core_network_releaseProvider;
    if (controller == null) {
      TranslateViewState state = cacheTranslateViewState();
      TranslateDialogActivityViewImpl activityView = (TranslateDialogActivityViewImpl) this.webViewFacadeProvider;
      DialogLangValidator validator = (DialogLangValidator) this.sdkComponentImpl;
      // The validator is cached separately from the controller, and its first creation also
      // creates and caches the voice recognizer.
      if (validator == null) {
        VoiceRecognizer recognizer = cacheVoiceRecognizer();
        validator = (DialogLangValidator) (this.sdkComponentImpl = new DialogLangValidator(recognizer));
      }
      DialogLangChooserRepository repository = cacheDialogLangChooserRepository();
      DialogLangsValidator langInteractor = new DialogLangsValidator(validator, repository);
      TranslateDialogResultHandler configLambda = (TranslateDialogResultHandler) this.sdkDependenciesProvider;
      TranslateDialogControllerImpl newController = new TranslateDialogControllerImpl(state, activityView,
          langInteractor, configLambda);
      connectivityManagerHolder$core_network_releaseProvider = newController;
      return newController;
    }
    return controller;
  }

  /**
   * Needs no inputs, so the first call just creates an empty state and stores it.
   */
  public TranslateViewState cacheTranslateViewState() {
    TranslateViewState state = (TranslateViewState) providePollingOptions$core_network_releaseProvider;
    if (state == null) {
      state = new TranslateViewState();
      providePollingOptions$core_network_releaseProvider = state;
    }
    return state;
  }

  /**
   * Builds the logger from the shared Context, a session id and the user agent from the
   * TranslateUserAgentProvider. The last argument to the factory is null.
   */
  public UnifiedLogger cacheUnifiedLogger() {
    UnifiedLogger logger = (UnifiedLogger) this.getCoroutineDispatchersProvider;
    if (logger == null) {
      Context context = cacheContext();
      String sessionId = (String) this.getMetricaUidProvider;
      // The id is generated only when none is stored yet, so one session id covers all logging
      // from this object.
      if (sessionId == null) {
        sessionId = JasonNodeFormatterKt.generate();
        this.getMetricaUidProvider = sessionId;
      }
      logger = UnifiedLoggerFactory.create(context, sessionId,
          ((TranslateUserAgentProvider) getStoreConfigProvider).getUserAgent(), null);
      this.getCoroutineDispatchersProvider = logger;
    }
    return logger;
  }

  /**
   * The recognizer's listener wraps the shared logger. Later calls return the cached recognizer.
   */
  public VoiceRecognizer cacheVoiceRecognizer() {
    YandexVoiceRecognizer cached = (YandexVoiceRecognizer) this.paymentSessionFacadeProvider;
    if (cached == null) {
      Context context = cacheContext();
      UnifiedLogger logger = cacheUnifiedLogger();
      TranslateTtsListenerImpl listener = new TranslateTtsListenerImpl(logger);
      YandexVoiceRecognizer recognizer = new YandexVoiceRecognizer(context, listener);
      this.paymentSessionFacadeProvider = recognizer;
      return recognizer;
    }
    return cached;
  }
}
