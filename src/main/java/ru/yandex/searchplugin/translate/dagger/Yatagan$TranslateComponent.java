/*
 * Builds and holds the graph of translate-screen objects, such as translators, dictionaries,
 * speech, OCR and dialog controllers, for one translate view. The constructor only stores ten
 * collaborators from the caller. Every other object is made lazily by a cache method: it checks
 * its field, builds the object from other cache methods on first use, stores it and returns the
 * stored object afterwards. One component therefore hands out a single shared context, session id,
 * view state, network factory and event dispatcher.
 * accessJavaxInjectNamedValueTRANSLATEUSERAGENTString reads the user agent from the tab controller
 * on every call. accessTranslatePresenter returns a fresh presenter each time, wired to the shared
 * cached collaborators.
 */
package ru.yandex.searchplugin.translate.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import ru.yandex.searchplugin.translate.controllers.LangPairPreferences;
import androidx.credentials.CredentialManagerImpl;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;

import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrSettingsImpl;
import com.yandex.alice.SpeechKitManager;
import com.yandex.browser.config.FeatureOverrideStorage;
import com.yandex.browser.session.LimitedSizeDatabase;
import com.yandex.browser.tabs.translate.TranslateTabAppProvider;
import com.yandex.browser.tabs.translate.TranslateTabController;
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModuleFilterPredicate;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;
import com.yandex.yazeka.R;

import ru.yandex.mt.translate.dialog.mode.langs.DialogLangsValidator;
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl;
import ru.yandex.mt.asr.logger.AsrReporterImpl;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import jason.statham.tools.JasonNodeFormatterKt;

import java.io.File;
import java.util.Arrays;
import java.util.List;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;


import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.mt.image_recognizer.RGBImageFactory;
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory;
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomViewHolderFactory;
import ru.yandex.mt.translate.ocr.OcrImagePatcher;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.camera.CameraManagerFactoryAdapter;
import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.ocr_dialog_ui_impl.analytics.OcrBottomDialogAnalyticsImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.ExamplesStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrTabsDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.RelatedWordsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.WordInflectionsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.DictionaryUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleTabsUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.RelatedWordsMapperImpl;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer;
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.text_translator.YandexTextTranslator;
import ru.yandex.mt.translate.collections.CollectionsControllerStub;
import ru.yandex.mt.translate.collections.CollectionsLoggerStub;
import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl;
import ru.yandex.mt.translate.common.controllers.ShareTextController;
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl;
import ru.yandex.mt.translate.common.providers.TranslateThemeProvider;
import ru.yandex.mt.translate.config.TranslateConfigManagerImpl;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator;
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter;
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl;
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrSettingsImpl;
import ru.yandex.mt.translate.ocr.OcrTextTranslatorImpl;
import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.ocr.SaveImageState$Idle;
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl;
import ru.yandex.mt.translate.offline.NativeTrackerConfig;
import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraOpenConfig;
import ru.yandex.mt.translate.realtime.ocr.benchmark.BenchmarkLoggerImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraImageConverterImpl;
import ru.yandex.mt.translate.translation_dialog.OcrWordExamplesDataFactory;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;
import ru.yandex.mt.translate_examples.mappers.ExamplesIconMapperImpl;
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents;
import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.mt.word_dictionary.YandexWordDictionary;
import ru.yandex.mt.word_examples.YandexWordExamples;
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.portal.api2.DivBenderHeader;
import ru.yandex.searchplugin.translate.TranslateDialogConfig;
import ru.yandex.searchplugin.translate.TranslateOcrConfig;
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository;
import ru.yandex.searchplugin.translate.TranslateViewImpl;
import ru.yandex.searchplugin.translate.TranslateViewImpl$translateComponent$1;
import ru.yandex.searchplugin.translate.TranslateViewImpl$WebClientDelegate;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.controllers.OcrFeedbackControllerImpl;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateAsrControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrControllerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerFactory;
import ru.yandex.searchplugin.translate.navigation.OcrNavigationImpl;
import ru.yandex.searchplugin.translate.network.TranslateNetworkRequestFactory;
import ru.yandex.searchplugin.translate.offline.TranslateFileComponentMetaRepository;
import ru.yandex.searchplugin.translate.providers.OcrImagePathProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider;
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;
import ru.yandex.video.offline.ExoDownloaderFactory;
import ru.yandex.searchplugin.translate.controllers.LastUsedLangPairController;
import ru.yandex.videoplayer.multiplatform.utils.Signal;
import ru.yandex.weatherlib.graphql.model.location.Location;

public final class Yatagan$TranslateComponent {
  /**
   * Mutable fields like this one are memo slots for the cache methods below. A method reads its
   * slot, builds the object only while the slot is null, stores it, and returns the stored object
   * on every later call. Because the fields are public and non-final, anything that writes one
   * replaces the instance that later callers and later-built objects receive.
   */
  public AsrReporterImpl mAsrReporterInstance;

  public CameraImageConverterImpl mCameraImageConverterInstance;

  public Location mCameraNavigationInstance;

  public CameraOpenConfig mCameraOpenConfigInstance;

  public ClipboardControllerImpl mClipboardControllerInstance;

  public CollectionsControllerStub mCollectionsControllerInstance;

  public CollectionsLoggerStub mCollectionsLoggerInstance;

  /**
   * Filled by cacheContext with the application context, not the activity, and handed to most of
   * the objects this component builds.
   */
  public Context mContextInstance;

  public ServiceAdapterHub mDefinitionsReporterInstance;

  public DialogLangChooserRepository mDialogLangChooserRepositoryInstance;

  public Signal mDialogLangProviderInstance;

  public DialogLangValidator mDialogLangValidatorInstance;

  public CameraManagerFactoryAdapter mFactoryCameraManagerInstance;

  public TranslateModule$$ExternalSyntheticLambda1 mFactoryCameraPreviewInstance;

  public CameraManagerFactoryAdapter mFactoryRealtimeOcrTrackerSessionInstance;

  public FileUriProviderImpl mFileUriProviderInstance;

  public HyphenatorImpl mHyphenatorInstance;

  public SearchLibBridge mI420ImageFactoryInstance;

  public YandexImageRecognizer mImageRecognizerInstance;

  public ExoDownloaderFactory mImageRecognizerLoggerInstance;

  public ImageRecognitionColorizerNewImpl mImageRecognizerOfflineProviderInstance;

  /**
   * Main-thread coroutine scope made once by
   * cacheJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScope. Among the shown code, only
   * the OCR dialog state delegate receives it.
   */
  public CoroutineScope mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance;

  public YandexImageRecognizer mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERAImageRecognizerInstance;

  /**
   * OCR-language validator built over a repository loaded from the image recognizer language
   * array. cacheOcrLangController and cacheTranslateOcrController both read it through the same
   * cache method, so they share it.
   */
  public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance;

  public OcrResultDrawerNewTextImpl mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance;

  public OcrResultPatcherImpl mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERAOcrResultPatcherInstance;

  public OcrResultProcessorNewTextImpl mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERAOcrResultProcessorInstance;

  /**
   * Session id generated once on first request. From then on, the text translator, the unified
   * logger, the word dictionary and the word examples client all receive this same string for the
   * component's lifetime.
   */
  public String mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance;

  /**
   * Repository loaded from the text translator language array. Both cacheOcrLangController and
   * cacheTranslateOcrController fill this slot with the same null check, so whichever runs first
   * creates it and the other reuses it.
   */
  public DialogLangChooserRepository mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance;

  /**
   * Translator-language validator wrapping the repository held in the field above. Only
   * cacheTranslateOcrController creates it.
   */
  public AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance;

  public LangChooserItemFilter mLangChooserItemFilterInstance;

  public DataStoreInMemoryCache mLanguageSelectRepositoryInstance;

  public BlockParser mMtUiDefinitionViewHolderFactoryInstance;

  public MtUiDictAbbrItemViewHolderFactory mMtUiDictAbbrItemViewHolderFactoryInstance;

  public DelegateHolder mMtUiDictAbbrTextFactoryInstance;

  public PushHandler mMtUiDictDefinitionTextFactoryInstance;

  public MtUiDictIdiomTextFactory mMtUiDictIdiomTextFactoryInstance;

  public MtUiDictIdiomViewHolderFactory mMtUiDictIdiomViewHolderFactoryInstance;

  public MtUiFontHelper mMtUiFontHelperInstance;

  public ServiceAdapterHub mNV21ImageFactoryInstance;

  public NativeTrackerConfig mNativeTrackerConfigInstance;

  public TranslateNetworkRequestFactory mNetworkRequestFactoryInstance;

  public OcrDialogStateDelegateImpl mOcrDialogStateDelegateInstance;

  public OcrFeedbackControllerImpl mOcrFeedbackControllerInstance;

  public OcrImagePatcher mOcrImagePatcherInstance;

  public OcrImagePathProviderImpl mOcrImagePathProviderInstance;

  public OcrLangControllerImpl mOcrLangControllerInstance;

  public OcrNavigationImpl mOcrNavigationInstance;

  public OcrResultDrawerNewTextImpl mOcrResultDrawerInstance;

  public OcrResultPatcherImpl mOcrResultPatcherInstance;

  public OcrResultProcessorNewTextImpl mOcrResultProcessorInstance;

  public OcrSettingsImpl mOcrSettingsInstance;

  public SaveImageState$Idle mOcrTextExtractorInstance;

  public OcrTextTranslatorImpl mOcrTextTranslatorInstance;

  public PermissionManagerImpl mPermissionManagerInstance;

  public RGBImageFactory mRGBImageFactoryInstance;

  public RealtimeOcrLoggerImpl mRealtimeOcrLoggerInstance;

  public RealtimeOcrSettingsImpl mRealtimeOcrSettingsInstance;

  public CredentialManagerImpl mRealtimeOcrUpdateVerifierInstance;

  /**
   * Shared preferences obtained through TranslateModule.provideSharedPreferences on first use by
   * cacheTranslateOfflineProvider. They are then wrapped in a FeatureOverrideStorage for the
   * config manager.
   */
  public SharedPreferences mSharedPreferencesInstance;

  public ru.rustore.sdk.pushclient.ipc.b mSpeakingStrategyInstance;

  public YandexSpeechSynthesizer mSpeechSynthesizerInstance;

  public YandexTextTranslator mTextTranslatorInstance;

  public TranslateAsrControllerImpl mTranslateAsrControllerInstance;

  public TranslateAsrProviderImpl mTranslateAsrProviderInstance;

  public TranslateCameraControllerImpl mTranslateCameraControllerInstance;

  public TranslateControllerImpl mTranslateControllerInstance;

  public TranslateDialogConfig mTranslateDialogConfigInstance;

  public TranslateDialogControllerImpl mTranslateDialogControllerInstance;

  public TranslateDialogLoggerImpl mTranslateDialogLoggerInstance;

  /**
   * Event dispatcher wrapping the translate view. The translate controller, the dialog controller
   * and the OCR controller all receive this one instance from cacheTranslateEventDispatcher.
   */
  public AccountUserInfo mTranslateEventDispatcherInstance;

  public TranslateMessageProviderImpl mTranslateMessageProviderInstance;

  public TranslateOcrConfig mTranslateOcrConfigInstance;

  public TranslateOcrControllerImpl mTranslateOcrControllerInstance;

  public TranslateOfflineProviderImpl mTranslateOfflineProviderInstance;

  public TranslateSettingsProviderImpl mTranslateSettingsProviderInstance;

  public TranslateSpeechProviderImpl mTranslateSpeechProviderInstance;

  public TranslateThemeProviderImpl mTranslateThemeProviderInstance;

  public OkHttpCallbackApp mTranslateTrackerLoggerInstance;

  public TranslateAsrControllerImpl mTranslateTtsControllerInstance;

  public TranslateTtsProviderImpl mTranslateTtsProviderInstance;

  /**
   * Single view state object shared by the settings provider, the dialog controller, the OCR
   * controller and the OCR language controller, so changes made through one are visible to the
   * others.
   */
  public TranslateViewState mTranslateViewStateInstance;

  public TranslateViewImpl$WebClientDelegate mTranslateWebClientDelegateInstance;

  public UnifiedLogger mUnifiedLoggerInstance;

  public ViewModelStore mViewModelStoreInstance;

  public YandexVoiceRecognizer mVoiceRecognizerInstance;

  public YandexWordDictionary mWordDictionaryInstance;

  public YandexWordExamples mWordExamplesInstance;

  public MultiRoleAdapter mWordInflectionReporterInstance;

  /**
   * The final fields below are the caller-supplied inputs. The constructor stores them and builds
   * nothing, so no lazily created object exists until some cache or access method is first called.
   */
  public final FragmentActivity mActivity;

  public final Lifecycle mLifecycle;

  public final TranslateViewImpl mTranslateView;

  public final TranslateViewImpl$translateComponent$1 mCameraInfoProvider;

  public final TranslateViewImpl$translateComponent$1 mNavigationController;

  /**
   * Host of several providers that this component reads directly: the user agent provider, app
   * provider, auth provider, host provider, camera provider and a SpeechKit manager holder.
   */
  public final TranslateTabController mTranslateProviderHost;

  public final TranslateViewImpl$translateComponent$1 mRealtimeOcrViewProvider;

  public final TranslateLogsProviderImpl mLogsProvider;

  public final ArcadiaNativeLibManagerImpl mNativeLibManager;

  public final SpeechKitInitializationDelegate mSpeechKitInitializationDelegate;

  /**
   * Only assigns the ten arguments. All dependent objects are built later on demand, so
   * constructing a component does no I/O and creates no translators, loggers or controllers.
   */
  public Yatagan$TranslateComponent(FragmentActivity mActivity,
      Lifecycle mLifecycle, TranslateViewImpl mTranslateView,
      TranslateViewImpl$translateComponent$1 mCameraInfoProvider,
      TranslateViewImpl$translateComponent$1 mNavigationController,
      TranslateTabController mTranslateProviderHost,
      TranslateViewImpl$translateComponent$1 mRealtimeOcrViewProvider,
      TranslateLogsProviderImpl mLogsProvider,
      ArcadiaNativeLibManagerImpl mNativeLibManager,
      SpeechKitInitializationDelegate mSpeechKitInitializationDelegate) {

    this.mActivity = mActivity;
    this.mLifecycle = mLifecycle;
    this.mTranslateView = mTranslateView;
    this.mCameraInfoProvider = mCameraInfoProvider;
    this.mNavigationController = mNavigationController;
    this.mTranslateProviderHost = mTranslateProviderHost;
    this.mRealtimeOcrViewProvider = mRealtimeOcrViewProvider;
    this.mLogsProvider = mLogsProvider;
    this.mNativeLibManager = mNativeLibManager;
    this.mSpeechKitInitializationDelegate = mSpeechKitInitializationDelegate;
  }

  /**
   * Not memoized: the user agent is fetched from the host's provider on every call. Objects built
   * later receive whatever value it returns at the moment they are created.
   */
  public final String accessJavaxInjectNamedValueTRANSLATEUSERAGENTString() {
    return mTranslateProviderHost.mTranslateUserAgentProvider.getUserAgent();
  }

  /**
   * Assembles a new presenter on every call. The word examples, text translator, dictionary,
   * loggers, clipboard, collections, message, settings and speech collaborators are shared cached
   * objects. The OCR translate model, its examples data factory and its ShareTextController are
   * new for each presenter. The dialog state delegate is built on the first call and reused after
   * that.
   */
  public final TranslatePresenterImpl accessTranslatePresenter() {
    YandexWordExamples examples = cacheWordExamples();
    TextTranslator translator = cacheTextTranslator();
    YandexWordDictionary dictionary = cacheWordDictionary();
    // Collaborators without a dedicated cache method are memoized inline with the same read,
    // null-check, build and store steps, so repeated presenter creation reuses them.
    CollectionsLoggerStub collectionsLogger = mCollectionsLoggerInstance;
    if (collectionsLogger == null) {
      collectionsLogger = new CollectionsLoggerStub();
      mCollectionsLoggerInstance = collectionsLogger;
    }
    // The realtime OCR logger is built once around the shared unified logger, which is created
    // here first if no earlier call has done so.
    RealtimeOcrLoggerImpl realtimeOcrLogger = mRealtimeOcrLoggerInstance;
    if (realtimeOcrLogger == null) {
      UnifiedLogger logger = cacheUnifiedLogger();
      realtimeOcrLogger = new RealtimeOcrLoggerImpl(logger, 0);
      mRealtimeOcrLoggerInstance = realtimeOcrLogger;
    }
    ClipboardControllerImpl clipboardController = mClipboardControllerInstance;
    if (clipboardController == null) {
      Context context = cacheContext();
      clipboardController = new ClipboardControllerImpl(context);
      mClipboardControllerInstance = clipboardController;
    }
    CollectionsControllerStub collectionsController = mCollectionsControllerInstance;
    if (collectionsController == null) {
      collectionsController = new CollectionsControllerStub();
      mCollectionsControllerInstance = collectionsController;
    }
    TranslateMessageProviderImpl messageProvider = mTranslateMessageProviderInstance;
    if (messageProvider == null) {
      messageProvider = new TranslateMessageProviderImpl();
      mTranslateMessageProviderInstance = messageProvider;
    }
    TranslateSettingsProviderImpl settingsProvider = cacheTranslateSettingsProvider();
    TranslateSpeechProviderImpl speechProvider = cacheTranslateSpeechProvider();
    // Argument order matters because the constructor takes many collaborators. The
    // ShareTextController receives the activity itself, not the application context, since it is
    // built from mActivity.
    OcrTranslateModelImpl translateModel = new OcrTranslateModelImpl(realtimeOcrLogger, examples, translator,
        dictionary, speechProvider, collectionsLogger, settingsProvider, collectionsController,
        clipboardController, messageProvider, new OcrWordExamplesDataFactory(),
        new ShareTextController(mActivity));
    // The dialog state delegate and its whole sub-graph are built only on the first presenter
    // request. Later presenters receive this same delegate, so any state it holds is shared across
    // presenters.
    OcrDialogStateDelegateImpl dialogStateDelegate = mOcrDialogStateDelegateInstance;
    if (dialogStateDelegate == null) {
      Context context = cacheContext();
      DictionaryUiMapperImpl dictionaryUiMapper = new DictionaryUiMapperImpl();
      ExamplesIconMapperImpl examplesIconMapper = new ExamplesIconMapperImpl();
      ExamplesUiMapperImpl examplesUiMapper = new ExamplesUiMapperImpl(examplesIconMapper);
      ExamplesMapperImpl examplesMapper = new ExamplesMapperImpl();
      Context tabsContext = cacheContext();
      ExampleTabsUiMapperImpl exampleTabsUiMapper = new ExampleTabsUiMapperImpl(tabsContext);
      cacheJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScope();
      // The examples state delegate combines three mappers: the UI mapper with its icon mapper,
      // the plain examples mapper, and the tabs UI mapper, which takes a context.
      ExamplesStateDelegateImpl examplesStateDelegate = new ExamplesStateDelegateImpl(examplesUiMapper,
          examplesMapper, exampleTabsUiMapper);
      cacheUnifiedLogger();
      OcrBottomDialogAnalyticsImpl analytics = new OcrBottomDialogAnalyticsImpl();
      CoroutineScope scope = cacheJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScope();
      Context relatedWordsContext = cacheContext();
      RelatedWordsMapperImpl relatedWordsMapper = new RelatedWordsMapperImpl(relatedWordsContext);
      RelatedWordsStateDelegateImpl relatedWordsStateDelegate = new RelatedWordsStateDelegateImpl(relatedWordsMapper);
      WordInflectionsStateDelegateImpl wordInflectionsStateDelegate = new WordInflectionsStateDelegateImpl();
      // The context from cacheContext goes both to the delegate and to its new
      // OcrTabsDelegateImpl. The coroutine scope passed here is the component-wide main-thread
      // scope.
      dialogStateDelegate = new OcrDialogStateDelegateImpl(context, dictionaryUiMapper, examplesStateDelegate,
          analytics, scope, relatedWordsStateDelegate, wordInflectionsStateDelegate,
          new OcrTabsDelegateImpl(context));
      mOcrDialogStateDelegateInstance = dialogStateDelegate;
    }
    return new TranslatePresenterImpl(translateModel, dialogStateDelegate);
  }

  /**
   * Every call returns the same application context after the first. Using the application context
   * means that objects holding it do not keep the activity itself alive through it.
   */
  public final Context cacheContext() {
    Context local = mContextInstance;
    if (local == null) {
      local = mActivity.getApplicationContext();
      mContextInstance = local;
    }
    return local;
  }

  /**
   * The general dialog-language repository, built with only a context. It is a separate instance
   * from the two array-specific repositories built by the OCR-related methods.
   */
  public final DialogLangChooserRepository cacheDialogLangChooserRepository() {
    DialogLangChooserRepository local = mDialogLangChooserRepositoryInstance;
    if (local == null) {
      Context context = cacheContext();
      local = new DialogLangChooserRepository(context);
      mDialogLangChooserRepositoryInstance = local;
    }
    return local;
  }

  /**
   * Combines a SupervisorJob with the main dispatcher, so coroutines launched in this scope run on
   * the main thread. A failing child does not cancel its siblings or the scope.
   */
  public final CoroutineScope cacheJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScope() {
    CoroutineScope local = mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance;
    if (local == null) {
      cacheContext();
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      local = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
      mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance = local;
    }
    return local;
  }

  /**
   * Builds a repository from the image recognizer language array rather than reusing
   * cacheDialogLangChooserRepository. It then wraps that repository in the validator type with
   * argument 2 and keeps the result for all later callers.
   */
  public final LangChooserValidator cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator() {
    AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 local = mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance;
    if (local == null) {
      Context context = cacheContext();
      DialogLangChooserRepository repository = new DialogLangChooserRepository(context, R.array.mt_yandex_image_recognizer_langs);
      local = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(repository, 2);
      mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance = local;
    }
    return local;
  }

  /**
   * Generates the id lazily. Whichever consumer asks first triggers generation, and every consumer
   * then gets the identical string.
   */
  public final String cacheJavaxInjectNamedValueTRANSLATESESSIONIDString() {
    String local = mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance;
    if (local == null) {
      local = JasonNodeFormatterKt.generate();
      mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance = local;
    }
    return local;
  }

  /**
   * Font helper built once from the application context.
   */
  public final MtUiFontHelper cacheMtUiFontHelper() {
    MtUiFontHelper local = mMtUiFontHelperInstance;
    if (local == null) {
      Context context = cacheContext();
      local = new MtUiFontHelper(context);
      mMtUiFontHelperInstance = local;
    }
    return local;
  }

  /**
   * One request factory shared by the text translator, word dictionary, word examples, file
   * download tasks and config manager.
   */
  public final NetworkRequestFactory cacheNetworkRequestFactory() {
    TranslateNetworkRequestFactory local = mNetworkRequestFactoryInstance;
    if (local == null) {
      local = new TranslateNetworkRequestFactory();
      mNetworkRequestFactoryInstance = local;
    }
    return local;
  }

  /**
   * Builds the OCR language controller once. It calls cacheTranslateOcrController before touching
   * the translator-language repository. That method creates the same repository when it builds its
   * validator, so the null check at the next step normally finds the slot already filled.
   */
  public final OcrLangController cacheOcrLangController() {
    OcrLangControllerImpl local = mOcrLangControllerInstance;
    if (local == null) {
      Context context = cacheContext();
      LangChooserValidator validator = cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator();
      TranslateViewState state = cacheTranslateViewState();
      TranslateOcrController ocrController = cacheTranslateOcrController();
      DialogLangChooserRepository translatorLangRepository = mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance;
      if (translatorLangRepository == null) {
        Context repositoryContext = cacheContext();
        translatorLangRepository = new DialogLangChooserRepository(repositoryContext, R.array.mt_yandex_text_translator_langs);
        mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = translatorLangRepository;
      }
      // The last-used language pair controller is created fresh here over preferences built from
      // the application context. Only this controller holds it, and it is not stored in a field.
      LastUsedLangPairController configurator = new LastUsedLangPairController(new LangPairPreferences(cacheContext()));
      local = new OcrLangControllerImpl(context, validator, state, ocrController, translatorLangRepository,
          configurator);
      mOcrLangControllerInstance = local;
    }
    return local;
  }

  /**
   * The synthesizer gets a benchmark logger wrapping the shared unified logger, plus the SpeechKit
   * initialization delegate passed to the constructor.
   */
  public final SpeechSynthesizer cacheSpeechSynthesizer() {
    YandexSpeechSynthesizer local = mSpeechSynthesizerInstance;
    if (local == null) {
      Context context = cacheContext();
      UnifiedLogger logger = cacheUnifiedLogger();
      BenchmarkLoggerImpl benchmarkLogger = new BenchmarkLoggerImpl(logger);
      local = new YandexSpeechSynthesizer(context, benchmarkLogger, mSpeechKitInitializationDelegate);
      mSpeechSynthesizerInstance = local;
    }
    return local;
  }

  /**
   * The translator uses the shared request factory, the current user agent, and a
   * LimitedSizeDatabase keyed by the session id. The user agent is read once here, so later
   * changes on the host do not reach this cached translator.
   */
  public final TextTranslator cacheTextTranslator() {
    YandexTextTranslator local = mTextTranslatorInstance;
    if (local == null) {
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      String userAgent = accessJavaxInjectNamedValueTRANSLATEUSERAGENTString();
      String sessionId = cacheJavaxInjectNamedValueTRANSLATESESSIONIDString();
      LimitedSizeDatabase database = new LimitedSizeDatabase(sessionId);
      local = new YandexTextTranslator(database, userAgent, null, factory);
      mTextTranslatorInstance = local;
    }
    return local;
  }

  /**
   * The SpeechKit manager is pulled from the host's holder with get() and cast at the moment the
   * provider is first built. The provider keeps that one manager afterwards.
   */
  public final TranslateAsrProviderImpl cacheTranslateAsrProvider() {
    TranslateAsrProviderImpl local = mTranslateAsrProviderInstance;
    if (local == null) {
      VoiceRecognizer recognizer = cacheVoiceRecognizer();
      TranslateTabAppProvider appProvider = mTranslateProviderHost.mTranslateAppProvider;
      SpeechKitManager speechKitManager = (SpeechKitManager) mTranslateProviderHost.mSpeechKitManager.get();
      local = new TranslateAsrProviderImpl(mActivity, recognizer, appProvider, speechKitManager);
      mTranslateAsrProviderInstance = local;
    }
    return local;
  }

  /**
   * Combines the translate view, logs provider and native library manager from the constructor
   * with three host providers and the shared event dispatcher.
   */
  public final TranslateControllerImpl cacheTranslateController() {
    TranslateControllerImpl local = mTranslateControllerInstance;
    if (local == null) {
      TranslateTabAppProvider appProvider = mTranslateProviderHost.mTranslateAppProvider;
      DefaultHorizontalTabsTouchEvents authProvider = mTranslateProviderHost.mTranslateAuthProvider;
      DatasyncUriAppBridge hostProvider = mTranslateProviderHost.mTranslateHostProvider;
      AccountUserInfo eventDispatcher = cacheTranslateEventDispatcher();
      local = new TranslateControllerImpl(mTranslateView, mLogsProvider, mNativeLibManager, appProvider,
          authProvider, hostProvider, eventDispatcher);
      mTranslateControllerInstance = local;
    }
    return local;
  }

  /**
   * The dialog controller validates languages in two layers. A DialogLangValidator built over the
   * voice recognizer is memoized in its own field. It is then combined with the general dialog
   * repository into a DialogLangsValidator. Dialog events go through a LangsUpdateHandler wrapping
   * the shared event dispatcher.
   */
  public final TranslateDialogController cacheTranslateDialogController() {
    TranslateDialogControllerImpl local = mTranslateDialogControllerInstance;
    if (local == null) {
      TranslateViewState state = cacheTranslateViewState();
      DialogLangValidator langValidator = mDialogLangValidatorInstance;
      if (langValidator == null) {
        VoiceRecognizer recognizer = cacheVoiceRecognizer();
        langValidator = new DialogLangValidator(recognizer);
        mDialogLangValidatorInstance = langValidator;
      }
      DialogLangChooserRepository repository = cacheDialogLangChooserRepository();
      DialogLangsValidator langProvider = new DialogLangsValidator(langValidator, repository);
      AccountUserInfo eventDispatcher = cacheTranslateEventDispatcher();
      Yatagan$TranslateComponent$LangsUpdateHandler dialogLogger = new Yatagan$TranslateComponent$LangsUpdateHandler(eventDispatcher);
      local = new TranslateDialogControllerImpl(state, mTranslateView, langProvider, dialogLogger);
      mTranslateDialogControllerInstance = local;
    }
    return local;
  }

  /**
   * Wraps the translate view once. Because this is the only creation path shown, all three
   * controllers that dispatch events share one dispatcher.
   */
  public final AccountUserInfo cacheTranslateEventDispatcher() {
    AccountUserInfo local = mTranslateEventDispatcherInstance;
    if (local == null) {
      local = new AccountUserInfo(mTranslateView);
      mTranslateEventDispatcherInstance = local;
    }
    return local;
  }

  /**
   * Builds the OCR controller with two different validators. The OCR-language validator covers
   * recognizer languages, and the translator-language validator is built here with argument 1 over
   * the text translator repository. Both are memoized, so cacheOcrLangController later reuses the
   * same objects.
   */
  public final TranslateOcrController cacheTranslateOcrController() {
    TranslateOcrControllerImpl local = mTranslateOcrControllerInstance;
    if (local == null) {
      Context context = cacheContext();
      TranslateViewState state = cacheTranslateViewState();
      LangChooserValidator ocrLangValidator = cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator();
      AccountUserInfo eventDispatcher = cacheTranslateEventDispatcher();
      // The header wraps the shared event dispatcher. It is created new for this controller and
      // not stored in a field.
      DivBenderHeader header = new DivBenderHeader(eventDispatcher, 7);
      AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 translatorLangValidator = mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance;
      if (translatorLangValidator == null) {
        DialogLangChooserRepository translatorLangRepository = mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance;
        if (translatorLangRepository == null) {
          Context repositoryContext = cacheContext();
          translatorLangRepository = new DialogLangChooserRepository(repositoryContext, R.array.mt_yandex_text_translator_langs);
          mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = translatorLangRepository;
        }
        translatorLangValidator = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(translatorLangRepository, 1);
        mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance = translatorLangValidator;
      }
      TranslateCameraProvider cameraProvider = mTranslateProviderHost.mTranslateCameraProvider;
      local = new TranslateOcrControllerImpl(context, mTranslateView, state, header, ocrLangValidator,
          translatorLangValidator, cameraProvider);
      mTranslateOcrControllerInstance = local;
    }
    return local;
  }

  /**
   * Builds the offline provider around a file repository rooted in a cache directory, a download
   * task factory using the shared request factory, and a config manager backed by feature
   * overrides stored in shared preferences.
   */
  public final TranslateOfflineProvider cacheTranslateOfflineProvider() {
    TranslateOfflineProviderImpl local = mTranslateOfflineProviderInstance;
    if (local == null) {
      Context context = cacheContext();
      String[] microphonePermissions = TranslateUtils.PERMISSIONS_MICROPHONE;
      File externalCacheDir = null;
      try {
        // getExternalCacheDir may return null when external storage is unavailable. A
        // RuntimeException is also swallowed so that construction continues.
        externalCacheDir = context.getExternalCacheDir();
      } catch (RuntimeException ignored) {
        // Fall back to the internal cache directory below.
      }
      // In both failure cases the internal cache directory is used instead, so the file repository
      // always gets a non-null root path.
      File cacheDir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
      TranslateNativeFileUnpacker unpacker = new TranslateNativeFileUnpacker(0);
      FileUnpackerProviderImpl unpackerProvider = new FileUnpackerProviderImpl(unpacker, 1);
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      FileRepositoryImpl fileRepository = new FileRepositoryImpl(cacheDir.getAbsolutePath(), unpackerProvider,
          new DocScannerFileDownloadTaskFactory(factory, 1), new TranslateFileComponentMetaRepository(),
          FileRepositoryAvailableBytesProvider.INSTANCE);
      Context configContext = cacheContext();
      // The preferences are memoized in their own field, so any later consumer of that slot reuses
      // the same SharedPreferences object.
      SharedPreferences sharedPreferences = mSharedPreferencesInstance;
      if (sharedPreferences == null) {
        sharedPreferences = TranslateModule.provideSharedPreferences(cacheContext());
        mSharedPreferencesInstance = sharedPreferences;
      }
      // The config manager is built fresh, uses the same cached network factory as the file
      // downloads, and is held only by the offline provider.
      TranslateConfigManagerImpl configManager = TranslateModule.provideTranslateConfigManager(configContext,
          new FeatureOverrideStorage(sharedPreferences), cacheNetworkRequestFactory());
      DocScannerOfflineModuleFilterPredicate lambda = new DocScannerOfflineModuleFilterPredicate();
      local = new TranslateOfflineProviderImpl(mActivity, configManager, fileRepository, lambda);
      mTranslateOfflineProviderInstance = local;
    }
    return local;
  }

  /**
   * Settings provider built once from the application context and the shared view state. Both the
   * speech provider and the presenter's model receive this instance.
   */
  public final TranslateSettingsProviderImpl cacheTranslateSettingsProvider() {
    TranslateSettingsProviderImpl local = mTranslateSettingsProviderInstance;
    if (local == null) {
      Context context = cacheContext();
      TranslateViewState state = cacheTranslateViewState();
      local = new TranslateSettingsProviderImpl(context, state);
      mTranslateSettingsProviderInstance = local;
    }
    return local;
  }

  /**
   * Combines the shared speech synthesizer with the shared settings provider. The cache calls
   * above build either of them on demand if they do not exist yet.
   */
  public final TranslateSpeechProviderImpl cacheTranslateSpeechProvider() {
    TranslateSpeechProviderImpl local = mTranslateSpeechProviderInstance;
    if (local == null) {
      SpeechSynthesizer synthesizer = cacheSpeechSynthesizer();
      TranslateSettingsProviderImpl settingsProvider = cacheTranslateSettingsProvider();
      local = new TranslateSpeechProviderImpl(synthesizer, settingsProvider);
      mTranslateSpeechProviderInstance = local;
    }
    return local;
  }

  /**
   * Theme provider with no dependencies, created on first request and reused.
   */
  public final TranslateThemeProvider cacheTranslateThemeProvider() {
    TranslateThemeProviderImpl local = mTranslateThemeProviderInstance;
    if (local == null) {
      local = new TranslateThemeProviderImpl();
      mTranslateThemeProviderInstance = local;
    }
    return local;
  }

  /**
   * Plain view state with no dependencies. Its single instance is the shared state that links the
   * settings, dialog, OCR and language controllers.
   */
  public final TranslateViewState cacheTranslateViewState() {
    TranslateViewState local = mTranslateViewStateInstance;
    if (local == null) {
      local = new TranslateViewState();
      mTranslateViewStateInstance = local;
    }
    return local;
  }

  /**
   * Created through UnifiedLoggerFactory with the application context, the shared session id and
   * the current user agent. The null last argument is passed as is. Any method that needs logging
   * triggers this creation, including the voice recognizer, speech synthesizer and realtime OCR
   * logger.
   */
  public final UnifiedLogger cacheUnifiedLogger() {
    UnifiedLogger local = mUnifiedLoggerInstance;
    if (local == null) {
      local = UnifiedLoggerFactory.create(cacheContext(),
          cacheJavaxInjectNamedValueTRANSLATESESSIONIDString(),
          accessJavaxInjectNamedValueTRANSLATEUSERAGENTString(), null);
      mUnifiedLoggerInstance = local;
    }
    return local;
  }

  /**
   * The recognizer gets a TranslateTtsListenerImpl that wraps the shared unified logger. The ASR
   * provider and the dialog language validator both use this same recognizer.
   */
  public final VoiceRecognizer cacheVoiceRecognizer() {
    YandexVoiceRecognizer local = mVoiceRecognizerInstance;
    if (local == null) {
      Context context = cacheContext();
      UnifiedLogger logger = cacheUnifiedLogger();
      TranslateTtsListenerImpl listener = new TranslateTtsListenerImpl(logger);
      local = new YandexVoiceRecognizer(context, listener);
      mVoiceRecognizerInstance = local;
    }
    return local;
  }

  /**
   * The dictionary client gets the shared factory, session id and current user agent. It also gets
   * a wrapper built with argument 0 around the directory list read from the word dictionary string
   * array resource.
   */
  public final YandexWordDictionary cacheWordDictionary() {
    YandexWordDictionary local = mWordDictionaryInstance;
    if (local == null) {
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      String userAgent = accessJavaxInjectNamedValueTRANSLATEUSERAGENTString();
      String sessionId = cacheJavaxInjectNamedValueTRANSLATESESSIONIDString();
      // Arrays.asList returns a fixed-size list backed by the resource array, so this list cannot
      // be added to or removed from.
      List<String> dirs = Arrays.asList(cacheContext().getResources()
          .getStringArray(R.array.mt_yandex_word_dictionary_dirs));
      local = new YandexWordDictionary(factory, sessionId, userAgent,
          new TranslateModule$$ExternalSyntheticLambda3(dirs, 0));
      mWordDictionaryInstance = local;
    }
    return local;
  }

  /**
   * Built the same way as the dictionary, except that it reads the word examples directory array
   * and builds the wrapper with argument 3. The presenter's model receives this cached client.
   */
  public final YandexWordExamples cacheWordExamples() {
    YandexWordExamples local = mWordExamplesInstance;
    if (local == null) {
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      String userAgent = accessJavaxInjectNamedValueTRANSLATEUSERAGENTString();
      String sessionId = cacheJavaxInjectNamedValueTRANSLATESESSIONIDString();
      List<String> dirs = Arrays.asList(cacheContext().getResources()
          .getStringArray(R.array.mt_yandex_word_examples_dirs));
      local = new YandexWordExamples(factory, sessionId, userAgent,
          new TranslateModule$$ExternalSyntheticLambda3(dirs, 3));
      mWordExamplesInstance = local;
    }
    return local;
  }

}
