/*
 * Holds the dependencies of a camera-based translation screen and builds its translation, OCR,
 * language-choice, logging and offline objects. The first constructor only stores thirteen objects
 * supplied from outside and leaves every other field null. Each cache method then builds its
 * object on the first call, stores it in its field and returns that same object afterwards. Cache
 * methods build their collaborators through other cache methods, so objects that ask for the same
 * dependency share one instance. The second constructor instead fills the fields with Dagger
 * providers wired from a set of search-mode dependencies. Most build chains go through
 * cacheContext, which reads mActivity as a FragmentActivity.
 */
package ru.yandex.searchplugin.translate.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;
import ru.yandex.searchplugin.translate.controllers.LangPairPreferences;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.yandex.attachments.common.ui.EditorBrick_Factory;
import com.yandex.browser.config.FeatureOverrideStorage;
import com.yandex.browser.session.LimitedSizeDatabase;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.divpro.repository.ScreensDownloader_Factory;
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.iot.web.domain.WebWindowOpener_Factory;
import com.yandex.passport.internal.account.LoginController_Factory;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.SmartCameraConfiguration;
import com.yandex.smartcam.SmartCameraView;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer_Factory;
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModuleFilterPredicate;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;
import com.yandex.smartcamera.multiplatform.history.AndroidHistoryStrings_Factory;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$sam$com_yandex_smartcam_tracking_NativeLibLoader$0;
import com.yandex.smartcamera.search2.di.ApiModule_ProvideDetectionRepositoryFactory;
import com.yandex.smartcamera.search2.di.ComposableSingletons$ComplimentsGlobalModuleKt;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.freeze.BitmapCropper_Factory;
import com.yandex.smartcamera.search2.freeze.search.SearchFeatureKt;
import com.yandex.smartcamera.search2.freeze.text.TextEntityHandlerImpl_Factory;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import jason.statham.tools.JasonNodeFormatterKt;

import java.io.File;


import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.text_translator.YandexTextTranslator;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.config.TranslateConfigManagerImpl;
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$BottomSpaceProvider;
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider;
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository;
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;
import ru.yandex.searchplugin.translate.controllers.SmartCameraRealtimeOcrButtonWrapperImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateCameraModeViewControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrControllerImpl;
import ru.yandex.searchplugin.translate.handlers.TranslateOcrResultHandlerStub;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerFactory;
import ru.yandex.searchplugin.translate.network.TranslateNetworkRequestFactory;
import ru.yandex.searchplugin.translate.offline.TranslateFileComponentMetaRepository;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;
import ru.yandex.searchplugin.translate.views.TranslateCameraLiteViewImpl;
import ru.yandex.searchplugin.translate.views.TranslateOcrViewStub;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;
import ru.yandex.searchplugin.translate.controllers.LastUsedLangPairController;

public final class Yatagan$TranslateCameraLiteComponent {

  /**
   * Declared as Object. The first constructor stores the FragmentActivity here. cacheContext takes
   * the application context from it, and cacheTranslateOfflineProvider passes it on unchanged. The
   * second constructor stores a memoizing provider here instead.
   */
  public final Object mActivity;

  public final Object mLifecycle;

  /**
   * Stored by the first constructor and not read by any cache method in this class.
   */
  public final Object mNativeLibManager;

  /**
   * Stored unchanged by the first constructor. No cache method in this class reads it.
   */
  public final Object mViewProvider;

  /**
   * Cast to TranslateUserAgentProvider and asked for its user agent only when the text translator
   * or unified logger is first built. Because those objects are then cached, a later change in the
   * user agent does not reach them.
   */
  public final Object mUserAgentProvider;

  public final Object mRealtimeOcrButton;

  public final Object mRootViewBottomSpaceProvider;

  /**
   * The first constructor can receive the same TranslateCameraLiteViewImpl here as in
   * mViewProvider, since both parameters have that type.
   */
  public final Object mCameraInfoProvider;

  public final Object mViewfinderController;

  /**
   * Wrapped in ExternalOptional by the caller, like mOcrImagePathProvider, and stored without
   * unwrapping.
   */
  public final Object mOcrNavigation;

  public final Object mOcrImagePathProvider;

  public final Object mCameraLiteNavigation;

  public final Object mSpeechKitInitializationDelegate;

  /**
   * From here down, each non-final field is a cache slot. After the first constructor every slot
   * is null, and the cache methods treat null as "not built yet". The second constructor fills the
   * slots with providers or raw objects instead.
   */
  public Object mCameraLiteLoggerInstance;

  /**
   * One TranslateViewState shared by the OCR controller, the OCR language controller and the
   * settings provider, so a state change made through one of them is seen by the others.
   */
  public Object mTranslateViewStateInstance;

  public Object mTranslateCameraLiteConfigInstance;

  public Object mPopupThemeInstance;

  public Object mTranslateCameraLiteControllerInstance;

  public Object mLangChooserItemFilterInstance;

  public Object mLangChooserDownloadManagerInstance;

  public Object mOcrSettingsInstance;

  public Object mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance;

  public Object mOcrResultDrawerInstance;

  public Object mCameraLiteConfigInstance;

  public Object mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance;

  /**
   * Filled by cacheOcrLangController after all of its collaborators are built. That method is the
   * only one that writes this slot on the lazy path.
   */
  public Object mOcrLangControllerInstance;

  public Object mPermissionManagerInstance;

  public Object mClipboardControllerInstance;

  public Object mCameraImageConverterInstance;

  public Object mFactoryCameraManagerInstance;

  public Object mFactoryCameraPreviewInstance;

  public Object mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance;

  public Object mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance;

  public Object mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance;

  public Object mRealtimeOcrUpdateVerifierInstance;

  /**
   * Filled by cacheTranslateOfflineProvider, which also creates the file repository and config
   * manager that only this object receives.
   */
  public Object mTranslateOfflineProviderInstance;

  public Object mTranslateThemeProviderInstance;

  public Object mLanguageSelectRepositoryInstance;

  public Object mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance;

  public Object mTranslateOcrConfigInstance;

  public Object mWordExamplesInstance;

  /**
   * Filled by cacheUnifiedLogger. The logger carries the shared session id and the user agent read
   * at build time.
   */
  public Object mUnifiedLoggerInstance;

  public Object mWordDictionaryInstance;

  /**
   * Filled by cacheTextTranslator. It holds a YandexTextTranslator wired to the shared network
   * request factory.
   */
  public Object mTextTranslatorInstance;

  public Object mViewModelStoreInstance;

  public Object mFileUriProviderInstance;

  public Object mImageRecognizerInstance;

  public Object mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance;

  public Object mOcrImagePatcherInstance;

  public Object mOcrTextExtractorInstance;

  public Object mOcrTextTranslatorInstance;

  public Object mOcrResultPatcherInstance;

  public Object mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance;

  public Object mCollectionsLoggerInstance;

  public Object mCollectionsControllerInstance;

  public Object mOcrFeedbackControllerInstance;

  public Object mTranslateMessageProviderInstance;

  public Object mTranslateSettingsProviderInstance;

  public Object mMtUiDefinitionViewHolderFactoryInstance;

  public Object mMtUiDictDefinitionTextFactoryInstance;

  public Object mMtUiDictAbbrItemViewHolderFactoryInstance;

  public Object mMtUiDictAbbrTextFactoryInstance;

  public Object mMtUiDictIdiomViewHolderFactoryInstance;

  public Object mMtUiDictIdiomTextFactoryInstance;

  public Object mWordInflectionReporterInstance;

  public Object mDefinitionsReporterInstance;

  public Object mOcrResultProcessorInstance;

  public Object mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERALITEOcrResultProcessorInstance;

  public Object mOcrNavigationInstance;

  public Object mOcrImagePathProviderInstance;

  public Object mTranslateSpeechProviderInstance;

  /**
   * Has no cache method of its own. cacheOcrLangController fills it inline the first time the OCR
   * language controller is built, and reuses it if it is already set.
   */
  public Object mTranslateLastUsedLangPairControllerInstance;

  /**
   * Holds the application context rather than the activity, so objects cached from it can outlive
   * the activity. Almost every cache method reaches this slot through cacheContext.
   */
  public Object mContextInstance;

  public Object mMtUiFontHelperInstance;

  public Object mTranslateOcrControllerInstance;

  /**
   * One TranslateNetworkRequestFactory, shared by the text translator, the offline file download
   * task factory and the translate config manager.
   */
  public Object mNetworkRequestFactoryInstance;

  /**
   * The session id is created once per component. The task id provider and the unified logger are
   * both built from it, so both report the same id.
   */
  public Object mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance;

  /**
   * Filled inline by cacheTextTranslator with a LimitedSizeDatabase built around the session id.
   * No other method reads or writes it.
   */
  public Object mTextTranslatorTaskIdProviderInstance;

  public Object mRGBImageFactoryInstance;

  public Object mImageRecognizerLoggerInstance;

  public Object mImageRecognizerOfflineProviderInstance;

  public Object mHyphenatorInstance;

  public Object mTrackerConfigInstance;

  public Object mTranslateTrackerLoggerInstance;

  public Object mI420ImageFactoryInstance;

  public Object mNV21ImageFactoryInstance;

  public Object mNativeTrackerConfigInstance;

  /**
   * Filled inline by cacheTranslateOfflineProvider through
   * TranslateModule.provideSharedPreferences. The stored preferences then back the
   * FeatureOverrideStorage handed to the config manager.
   */
  public Object mSharedPreferencesInstance;

  /**
   * Stores each argument unchanged and builds nothing, so creating the component costs little. The
   * order of the first cache calls decides the order in which objects are built. None of the
   * arguments is checked for null, so a null surfaces only when a cache method first casts or
   * calls it.
   */
  public Yatagan$TranslateCameraLiteComponent(FragmentActivity mActivity, Lifecycle mLifecycle,
      ArcadiaNativeLibManagerImpl mNativeLibManager, TranslateCameraLiteViewImpl mViewProvider,
      TranslateUserAgentProvider mUserAgentProvider, SmartCameraRealtimeOcrButtonWrapperImpl mRealtimeOcrButton,
      SmartCameraScreenModeFactory$BottomSpaceProvider mRootViewBottomSpaceProvider, TranslateCameraLiteViewImpl mCameraInfoProvider,
      SmartCameraViewfinderController mViewfinderController, ExternalOptional mOcrNavigation,
      ExternalOptional mOcrImagePathProvider, TranslateCameraModeViewControllerImpl mCameraLiteNavigation,
      SpeechKitInitializationDelegate mSpeechKitInitializationDelegate) {
    this.mActivity = mActivity;
    this.mLifecycle = mLifecycle;
    this.mNativeLibManager = mNativeLibManager;
    this.mViewProvider = mViewProvider;
    this.mUserAgentProvider = mUserAgentProvider;
    this.mRealtimeOcrButton = mRealtimeOcrButton;
    this.mRootViewBottomSpaceProvider = mRootViewBottomSpaceProvider;
    this.mCameraInfoProvider = mCameraInfoProvider;
    this.mViewfinderController = mViewfinderController;
    this.mOcrNavigation = mOcrNavigation;
    this.mOcrImagePathProvider = mOcrImagePathProvider;
    this.mCameraLiteNavigation = mCameraLiteNavigation;
    this.mSpeechKitInitializationDelegate = mSpeechKitInitializationDelegate;
  }

  /**
   * Builds the whole graph up front as Dagger providers instead of building objects lazily. Each
   * field is assigned only from fields already assigned above it, so moving a line above one of
   * its inputs would pass null into a factory. Because the fields are Object, every reuse casts
   * the field back to the exact type that the factory constructor takes.
   */
  public Yatagan$TranslateCameraLiteComponent(RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies,
      SearchV2ModeFacadeFactory$create$deps$1 deps, ComponentActivity activity, Lifecycle lifecycle,
      SmartCameraImageProcessor processor, HistogramRecorder recorder, SmartCameraConfiguration configuration,
      SearchV2ModeConfig config, SmartCameraView smartCameraView,
      SearchV2ModeFacadeFactory$sam$com_yandex_smartcam_tracking_NativeLibLoader$0 nativeLibLoader,
      SearchAppBrowserLauncher launcher, SmartCameraQrScannerFacade facade, BroWebViewProvider provider,
      KeyboardController controller) {
    this.mCameraLiteLoggerInstance = this;
    this.mTranslateViewStateInstance = smartCameraView;
    this.mTranslateCameraLiteConfigInstance = commonDependencies;
    this.mPopupThemeInstance = DoubleCheck.provider(new SyncedCardManager_Factory(new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 0), 24));
    this.mTranslateCameraLiteControllerInstance = DoubleCheck.provider(new SyncedCardManager_Factory(new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 1), 25));
    this.mLangChooserItemFilterInstance = DoubleCheck.provider(ComposableSingletons$ComplimentsGlobalModuleKt.INSTANCE$2);
    // InstanceFactory.create wraps an object that already exists as a provider that always returns
    // it. This one wrapper around smartCameraView is reused as input by many of the factories
    // below.
    this.mLangChooserDownloadManagerInstance = InstanceFactory.create(smartCameraView);
    this.mOcrSettingsInstance = new AndroidHistoryStrings_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 3);
    this.mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance = InstanceFactory.create(commonDependencies);
    this.mOcrResultDrawerInstance = InstanceFactory.create(deps);
    this.mCameraLiteConfigInstance = InstanceFactory.create(config);
    this.mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance = DoubleCheck.provider(new StoryProgressBarProvider_Factory((Provider) mOcrResultDrawerInstance, (InstanceFactory) mCameraLiteConfigInstance, 9));
    this.mOcrLangControllerInstance = InstanceFactory.create(configuration);
    this.mPermissionManagerInstance = new AndroidHistoryStrings_Factory((InstanceFactory) mOcrLangControllerInstance, 4);
    this.mClipboardControllerInstance = new DaggerSdkComponent$SdkComponentImpl$1(deps, 3);
    this.mCameraImageConverterInstance = InstanceFactory.create(recorder);
    this.mFactoryCameraManagerInstance = DoubleCheck.provider(new ApiModule_ProvideDetectionRepositoryFactory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraImageConverterInstance));
    this.mFactoryCameraPreviewInstance = DoubleCheck.provider(new ScreensDownloader_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraImageConverterInstance, 6));
    this.mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance = InstanceFactory.create(facade);
    this.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance = DoubleCheck.provider(new StoryProgressBarProvider_Factory((InstanceFactory) mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance, (Provider) mCameraLiteConfigInstance, 8));
    // This and the other LogsProviderProvider lines all take commonDependencies and differ only in
    // the trailing integer, which each line passes to that class as is.
    this.mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 8);
    this.mRealtimeOcrUpdateVerifierInstance = DoubleCheck.provider(new PromoImagePrefetcher_Factory(mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance, (Provider) mOcrSettingsInstance, 11));
    this.mTranslateOfflineProviderInstance = DoubleCheck.provider(new QrCodeHandler_Factory((InstanceFactory) mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance, 0));
    this.mTranslateThemeProviderInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 0);
    // The inner DoubleCheck is created inline and never stored, so only this
    // CameraListener_Factory reaches that memoized instance.
    this.mLanguageSelectRepositoryInstance = DoubleCheck.provider(new CameraListener_Factory((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateThemeProviderInstance, DoubleCheck.provider(new SyncedCardManager_Factory((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateThemeProviderInstance, 23)), 21));
    this.mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance = DoubleCheck.provider(new WebWindowOpener_Factory((AndroidHistoryStrings_Factory) mOcrSettingsInstance, (Provider) mTranslateCameraLiteControllerInstance, (Provider) mFactoryCameraManagerInstance, (Provider) mFactoryCameraPreviewInstance, (Provider) mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance, (Provider) mRealtimeOcrUpdateVerifierInstance, (Provider) mTranslateOfflineProviderInstance, (InstanceFactory) mCameraImageConverterInstance, (Provider) mLanguageSelectRepositoryInstance, 3));
    this.mTranslateOcrConfigInstance = new ScreenViewController_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraLiteConfigInstance, 17);
    this.mWordExamplesInstance = DoubleCheck.provider(new HistoryPromo_Factory((InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, 13));
    this.mUnifiedLoggerInstance = DoubleCheck.provider(new CameraListener_Factory((AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, 22));
    this.mWordDictionaryInstance = DoubleCheck.provider(ComposableSingletons$ComplimentsGlobalModuleKt.INSTANCE);
    this.mTextTranslatorInstance = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mWordDictionaryInstance, 0));
    this.mViewModelStoreInstance = DoubleCheck.provider(SearchFeatureKt.INSTANCE);
    this.mFileUriProviderInstance = InstanceFactory.create(launcher);
    this.mImageRecognizerInstance = new BitmapCropper_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 20);
    this.mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance = DoubleCheck.provider(new BitmapCropper_Factory((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateThemeProviderInstance, 6));
    // The largest consumer, with sixteen inputs. Its last input is built inline from the config
    // wrapper and is not stored in any field.
    this.mOcrImagePatcherInstance = DoubleCheck.provider(new EditorBrick_Factory((Provider) mFactoryCameraPreviewInstance, (ScreenViewController_Factory) mTranslateOcrConfigInstance, (Provider) mWordExamplesInstance, (Provider) mUnifiedLoggerInstance, (InstanceFactory) mCameraImageConverterInstance, (Provider) mTextTranslatorInstance, (Provider) mViewModelStoreInstance, (InstanceFactory) mLangChooserDownloadManagerInstance, (InstanceFactory) mFileUriProviderInstance, (Provider) mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance, (Provider) mTranslateOfflineProviderInstance, (Provider) mLanguageSelectRepositoryInstance, (InstanceFactory) mCameraLiteConfigInstance, (BitmapCropper_Factory) mImageRecognizerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance, DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mCameraLiteConfigInstance, 7)), 2));
    this.mOcrTextExtractorInstance = DoubleCheck.provider(new ScreensDownloader_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraImageConverterInstance, 7));
    this.mOcrTextTranslatorInstance = InstanceFactory.create(activity);
    this.mOcrResultPatcherInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 6);
    this.mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance = DoubleCheck.provider(new Navigator_Factory((InstanceFactory) mCameraLiteConfigInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mOcrResultDrawerInstance, 15));
    // The DoubleCheck is wrapped in a plain BitmapCropper_Factory. The outer factory is not
    // memoized, but the inner object it reads from is built only once.
    this.mCollectionsLoggerInstance = new BitmapCropper_Factory(DoubleCheck.provider(new QrActivityRenderer_Factory((InstanceFactory) mOcrTextTranslatorInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mOcrResultPatcherInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateThemeProviderInstance, (InstanceFactory) mFileUriProviderInstance, 25)), 12);
    this.mCollectionsControllerInstance = new BitmapCropper_Factory(DoubleCheck.provider(new TextEntityHandlerImpl_Factory((InstanceFactory) mOcrTextTranslatorInstance, (InstanceFactory) mFileUriProviderInstance, 0)), 13);
    this.mOcrFeedbackControllerInstance = InstanceFactory.create(lifecycle);
    this.mTranslateMessageProviderInstance = DoubleCheck.provider(new ScreenViewController_Factory((Provider) mOcrTextExtractorInstance, (BitmapCropper_Factory) mCollectionsLoggerInstance, (BitmapCropper_Factory) mCollectionsControllerInstance, DoubleCheck.provider(new StoryProgressBarProvider_Factory((Provider) mOcrResultDrawerInstance, (InstanceFactory) mOcrFeedbackControllerInstance, 10)), (Provider) mLanguageSelectRepositoryInstance, (InstanceFactory) mCameraImageConverterInstance, 20));
    this.mTranslateSettingsProviderInstance = DoubleCheck.provider(new ScreensDownloader_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraImageConverterInstance, 5));
    this.mMtUiDefinitionViewHolderFactoryInstance = DoubleCheck.provider(new HistoryPromo_Factory((Provider) mTranslateSettingsProviderInstance, DoubleCheck.provider(new Navigator_Factory((InstanceFactory) mCameraLiteConfigInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (InstanceFactory) mOcrResultDrawerInstance, 13)), (Provider) mLanguageSelectRepositoryInstance, (InstanceFactory) mCameraImageConverterInstance, 14));
    this.mMtUiDictDefinitionTextFactoryInstance = new ScreenViewController_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraLiteConfigInstance, 18);
    this.mMtUiDictAbbrItemViewHolderFactoryInstance = DoubleCheck.provider(new Navigator_Factory((Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (InstanceFactory) mOcrTextTranslatorInstance, (InstanceFactory) mCameraLiteConfigInstance, 11));
    this.mMtUiDictAbbrTextFactoryInstance = DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mOcrTextTranslatorInstance, 18));
    this.mMtUiDictIdiomViewHolderFactoryInstance = DoubleCheck.provider(new QrActivityRenderer_Factory((ScreenViewController_Factory) mMtUiDictDefinitionTextFactoryInstance, (Provider) mMtUiDictAbbrItemViewHolderFactoryInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mMtUiDictAbbrTextFactoryInstance, DoubleCheck.provider(new QrCodeHandler_Factory((Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, 27)), 22));
    this.mMtUiDictIdiomTextFactoryInstance = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mLanguageSelectRepositoryInstance, 10));
    this.mWordInflectionReporterInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 1);
    this.mDefinitionsReporterInstance = DoubleCheck.provider(new CameraListener_Factory((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mWordInflectionReporterInstance, DoubleCheck.provider(ComposableSingletons$ComplimentsGlobalModuleKt.INSTANCE$1), 27));
    this.mOcrResultProcessorInstance = DoubleCheck.provider(new Navigator_Factory(DoubleCheck.provider(new QrCodeHandler_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 28)), (InstanceFactory) mLangChooserDownloadManagerInstance, (Provider) mWordDictionaryInstance, 16));
    this.mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERALITEOcrResultProcessorInstance = DoubleCheck.provider(new QrCodeHandler_Factory((InstanceFactory) mOcrResultDrawerInstance, 29));
    this.mOcrNavigationInstance = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mJavaxInjectNamedValueTRANSLATEOCRRESULTPROCESSORCAMERALITEOcrResultProcessorInstance, 16));
    this.mOcrImagePathProviderInstance = DoubleCheck.provider(new CameraListener_Factory((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mOcrResultPatcherInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateThemeProviderInstance, 28));
    this.mTranslateSpeechProviderInstance = DoubleCheck.provider(new TcaControllerReducer_Factory((Provider) mOcrImagePatcherInstance, (Provider) mTranslateMessageProviderInstance, (Provider) mMtUiDefinitionViewHolderFactoryInstance, (Provider) mMtUiDictIdiomViewHolderFactoryInstance, (Provider) mMtUiDictIdiomTextFactoryInstance, (InstanceFactory) mCameraImageConverterInstance, (Provider) mDefinitionsReporterInstance, (Provider) mOcrResultProcessorInstance, (Provider) mOcrNavigationInstance, (InstanceFactory) mCameraLiteConfigInstance, (Provider) mOcrImagePathProviderInstance, (Provider) mLanguageSelectRepositoryInstance, DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mOcrTextTranslatorInstance, 3)), (InstanceFactory) mFileUriProviderInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRRESULTPATCHERCAMERALITEOcrResultPatcherInstance, 1));
    this.mTranslateLastUsedLangPairControllerInstance = DoubleCheck.provider(new Navigator_Factory((Provider) mMtUiDictIdiomViewHolderFactoryInstance, (InstanceFactory) mCameraImageConverterInstance, DoubleCheck.provider(new BitmapCropper_Factory((Provider) mLanguageSelectRepositoryInstance, 11)), 14));
    this.mContextInstance = DoubleCheck.provider(new QrCodeHandler_Factory((InstanceFactory) mCameraImageConverterInstance, 26));
    // One argument is cast to javax.inject.Provider rather than dagger.internal.Provider, to match
    // that factory's parameter type.
    this.mMtUiFontHelperInstance = DoubleCheck.provider(new BitmapCropper_Factory(DoubleCheck.provider(new PromoDivPrefetcher_Factory((Provider) new ScreenViewController_Factory((InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mOcrResultDrawerInstance, (Provider) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance, (AndroidHistoryStrings_Factory) mPermissionManagerInstance, (DaggerSdkComponent$SdkComponentImpl$1) mClipboardControllerInstance, (InstanceFactory) mCameraLiteConfigInstance, 19), (javax.inject.Provider) new Navigator_Factory((InstanceFactory) mOcrTextTranslatorInstance, (InstanceFactory) mLangChooserDownloadManagerInstance, (InstanceFactory) mCameraLiteConfigInstance, 12), (Provider) mJavaxInjectNamedValueTRANSLATEIMAGERECOGNIZERCAMERALITEImageRecognizerInstance, 12)), 8));
    this.mTranslateOcrControllerInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 2);
    // mTranslateOcrControllerInstance is passed twice, once to the inner LoginController_Factory
    // and once to the outer factory, so both receive the same provider object.
    this.mNetworkRequestFactoryInstance = DoubleCheck.provider(new QrActivityRenderer_Factory((Provider) mLangChooserItemFilterInstance, (Provider) mPopupThemeInstance, DoubleCheck.provider(new LoginController_Factory((Provider) mJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScopeInstance, (Provider) mTranslateSpeechProviderInstance, (Provider) mTranslateLastUsedLangPairControllerInstance, (Provider) mContextInstance, (Provider) mMtUiFontHelperInstance, DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mCameraImageConverterInstance, 19)), (Provider) mLanguageSelectRepositoryInstance, (InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mCameraLiteConfigInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateOcrControllerInstance)), (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mTranslateOcrControllerInstance, (Provider) mLanguageSelectRepositoryInstance, 23));
    this.mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mNetworkRequestFactoryInstance, 9));
    this.mTextTranslatorTaskIdProviderInstance = DoubleCheck.provider(new CameraListener_Factory((Provider) mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance, (Provider) mLangChooserItemFilterInstance, 24));
    this.mRGBImageFactoryInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 2);
    this.mImageRecognizerLoggerInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 3);
    this.mImageRecognizerOfflineProviderInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 4);
    this.mHyphenatorInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 5);
    this.mTrackerConfigInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1(this, 6);
    this.mTranslateTrackerLoggerInstance = DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 22));
    this.mI420ImageFactoryInstance = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 3);
    this.mNV21ImageFactoryInstance = DoubleCheck.provider(new CameraListener_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, (InstanceFactory) mOcrLangControllerInstance, 23));
    // The inner SlothInitialUrlProvider_Factory gathers thirteen earlier fields, including the
    // five component-backed providers, and is memoized inline without being stored.
    this.mNativeTrackerConfigInstance = DoubleCheck.provider(new ScreenViewController_Factory((Provider) mPopupThemeInstance, (Provider) mTranslateCameraLiteControllerInstance, (Provider) mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance, (Provider) mLangChooserItemFilterInstance, DoubleCheck.provider(new SlothInitialUrlProvider_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, (Provider) mTextTranslatorTaskIdProviderInstance, (Provider) mLangChooserItemFilterInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) mRGBImageFactoryInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) mImageRecognizerLoggerInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) mImageRecognizerOfflineProviderInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) mHyphenatorInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) mTrackerConfigInstance, (Provider) mTranslateTrackerLoggerInstance, (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) mI420ImageFactoryInstance, (InstanceFactory) mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERALITEOcrResultDrawerInstance, (InstanceFactory) mCameraLiteConfigInstance, (Provider) mNV21ImageFactoryInstance, 7)), (InstanceFactory) mFactoryTranslateTrackerSessionTranslateTrackerListenerInstance, 16));
    this.mSharedPreferencesInstance = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mNetworkRequestFactoryInstance, 4));
    mActivity = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mTranslateCameraLiteControllerInstance, 5));
    mLifecycle = InstanceFactory.create(processor);
    mNativeLibManager = DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mOcrLangControllerInstance, 14));
    mViewProvider = DoubleCheck.provider(new BitmapCropper_Factory((Provider) mNetworkRequestFactoryInstance, 15));
    mUserAgentProvider = new BitmapCropper_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 2);
    mRealtimeOcrButton = InstanceFactory.create(nativeLibLoader);
    mRootViewBottomSpaceProvider = new BitmapCropper_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 1);
    mCameraInfoProvider = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 7);
    mViewfinderController = InstanceFactory.create(provider);
    mOcrNavigation = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 4);
    mOcrImagePathProvider = InstanceFactory.create(controller);
    mCameraLiteNavigation = DoubleCheck.provider(new BitmapCropper_Factory((InstanceFactory) mLangChooserDownloadManagerInstance, 21));
    mSpeechKitInitializationDelegate = new DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider(commonDependencies, 5);
  }

  /**
   * Casts mActivity to FragmentActivity and asks it for the application context once. Later calls
   * return the stored context. Every cache method that needs a Context comes through here,
   * including cacheOcrLangController and cacheTranslateOfflineProvider, which call it more than
   * once and get the same object back.
   */
  public Context cacheContext() {
    Context local = (Context) mContextInstance;
    if (local == null) {
      local = ((FragmentActivity) mActivity).getApplicationContext();
      mContextInstance = local;
    }
    return local;
  }

  /**
   * Builds its own DialogLangChooserRepository from the image recognizer language array and wraps
   * it. That repository is never stored, so it is separate from the cached translator repository.
   * Both validators use the same wrapper class and differ in their inner repository and in the
   * trailing integer passed to that class.
   */
  public LangChooserValidator cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator() {
    AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 local = (AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0) mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance;
    if (local == null) {
      local = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(new DialogLangChooserRepository(cacheContext(), R.array.mt_yandex_image_recognizer_langs), 2);
      mJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidatorInstance = local;
    }
    return local;
  }

  /**
   * JasonNodeFormatterKt.generate is called only while this slot is null. Every later call returns
   * the first result, so every consumer of this component sees one session id.
   */
  public String cacheJavaxInjectNamedValueTRANSLATESESSIONIDString() {
    String local = (String) mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance;
    if (local == null) {
      local = JasonNodeFormatterKt.generate();
      mJavaxInjectNamedValueTRANSLATESESSIONIDStringInstance = local;
    }
    return local;
  }

  /**
   * Reads the text translator language array through the cached context. The repository is stored,
   * so the translator validator and the OCR language controller get the same object.
   */
  public LangChooserRepository cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepository() {
    DialogLangChooserRepository local = (DialogLangChooserRepository) mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance;
    if (local == null) {
      local = new DialogLangChooserRepository(cacheContext(), R.array.mt_yandex_text_translator_langs);
      mJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepositoryInstance = local;
    }
    return local;
  }

  /**
   * Wraps the cached translator repository rather than a new one. The validator and
   * cacheOcrLangController therefore read languages from the same repository instance.
   */
  public LangChooserValidator cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidator() {
    AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 local = (AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0) mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance;
    if (local == null) {
      local = new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepository(), 1);
      mJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidatorInstance = local;
    }
    return local;
  }

  /**
   * Needs only the cached context, so the font helper is created once and tied to the application
   * context.
   */
  public MtUiFontHelper cacheMtUiFontHelper() {
    MtUiFontHelper local = (MtUiFontHelper) mMtUiFontHelperInstance;
    if (local == null) {
      local = new MtUiFontHelper(cacheContext());
      mMtUiFontHelperInstance = local;
    }
    return local;
  }

  /**
   * Takes no inputs. The first call creates the factory, and later calls hand the same factory to
   * the text translator, the download task factory and the config manager.
   */
  public NetworkRequestFactory cacheNetworkRequestFactory() {
    TranslateNetworkRequestFactory local = (TranslateNetworkRequestFactory) mNetworkRequestFactoryInstance;
    if (local == null) {
      local = new TranslateNetworkRequestFactory();
      mNetworkRequestFactoryInstance = local;
    }
    return local;
  }

  /**
   * All collaborators are built before the controller itself, and the controller is stored only
   * after its constructor returns. cacheTranslateOcrController calls cacheContext,
   * cacheTranslateViewState and the OCR validator again internally, and gets the same cached
   * objects that this method already holds. For example, the validator passed here is the very one
   * the OCR controller received.
   */
  public OcrLangController cacheOcrLangController() {
    OcrLangControllerImpl local = (OcrLangControllerImpl) mOcrLangControllerInstance;
    if (local == null) {
      Context context = cacheContext();
      LangChooserValidator validator = cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator();
      TranslateViewState state = cacheTranslateViewState();
      TranslateOcrController controller = cacheTranslateOcrController();
      LangChooserRepository repository = cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGREPOSITORYLangChooserRepository();
      LastUsedLangPairController lastUsedLangPairController = (LastUsedLangPairController) mTranslateLastUsedLangPairControllerInstance;
      // Builds the last-used language pair controller inline over new LangPairPreferences. If the
      // slot is already filled, this method reuses that object and creates no second preferences
      // wrapper.
      if (lastUsedLangPairController == null) {
        lastUsedLangPairController = new LastUsedLangPairController(new LangPairPreferences(cacheContext()));
        mTranslateLastUsedLangPairControllerInstance = lastUsedLangPairController;
      }
      local = new OcrLangControllerImpl(context, validator, state, controller, repository, lastUsedLangPairController);
      mOcrLangControllerInstance = local;
    }
    return local;
  }

  /**
   * The network factory, the user agent and the task id provider are resolved first, and then the
   * translator is stored. The user agent is read only once, so later translator calls keep the
   * value seen here.
   */
  public TextTranslator cacheTextTranslator() {
    YandexTextTranslator local = (YandexTextTranslator) mTextTranslatorInstance;
    if (local == null) {
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      String userAgent = ((TranslateUserAgentProvider) mUserAgentProvider).getUserAgent();
      LimitedSizeDatabase taskIdProvider = (LimitedSizeDatabase) mTextTranslatorTaskIdProviderInstance;
      // Builds the task id provider inline from the cached session id, so the translator's task
      // ids use the same session as the unified logger.
      if (taskIdProvider == null) {
        taskIdProvider = new LimitedSizeDatabase(cacheJavaxInjectNamedValueTRANSLATESESSIONIDString());
        mTextTranslatorTaskIdProviderInstance = taskIdProvider;
      }
      // Passes null as the third argument, unchanged, and the task id provider first.
      local = new YandexTextTranslator(taskIdProvider, userAgent, null, factory);
      mTextTranslatorInstance = local;
    }
    return local;
  }

  /**
   * Pairs the real context, view state and both validators with stub view and result handler
   * singletons and the singleton theme provider. Only the parts taken from the cache are shared
   * with other objects.
   */
  public TranslateOcrController cacheTranslateOcrController() {
    TranslateOcrControllerImpl local = (TranslateOcrControllerImpl) mTranslateOcrControllerInstance;
    if (local == null) {
      local = new TranslateOcrControllerImpl(cacheContext(), TranslateOcrViewStub.INSTANCE, cacheTranslateViewState(), TranslateOcrResultHandlerStub.INSTANCE, cacheJavaxInjectNamedValueTRANSLATEOCRLANGVALIDATORLangChooserValidator(), cacheJavaxInjectNamedValueTRANSLATETRANSLATORLANGVALIDATORLangChooserValidator(), TranslateThemeProviderImpl.INSTANCE);
      mTranslateOcrControllerInstance = local;
    }
    return local;
  }

  /**
   * Builds a file repository and a config manager that only the offline provider receives. The
   * network factory is fetched twice but is the same cached object, so downloads and config
   * requests share it.
   */
  public TranslateOfflineProvider cacheTranslateOfflineProvider() {
    TranslateOfflineProviderImpl local = (TranslateOfflineProviderImpl) mTranslateOfflineProviderInstance;
    if (local == null) {
      FragmentActivity activity = (FragmentActivity) mActivity;
      Context context = cacheContext();
      String[] permissions = TranslateUtils.PERMISSIONS_MICROPHONE;
      File externalCacheDir = null;
      // A RuntimeException from getExternalCacheDir is caught and left as null, so a throwing call
      // and a missing external directory both lead to the fallback below.
      try {
        externalCacheDir = context.getExternalCacheDir();
      } catch (RuntimeException e) {
      }
      // Falls back to the internal cache when the external one is unavailable.
      File cacheDir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
      // The unpacker provider and the download task factory are created here and kept nowhere
      // else, so each offline provider build gets fresh ones.
      FileUnpackerProviderImpl unpackerProvider = new FileUnpackerProviderImpl(new TranslateNativeFileUnpacker(0), 1);
      NetworkRequestFactory factory = cacheNetworkRequestFactory();
      // The chosen cache directory's absolute path becomes the repository root. For example, with
      // no external cache the files live under the app's internal cache directory.
      FileRepositoryImpl fileRepository = new FileRepositoryImpl(cacheDir.getAbsolutePath(), unpackerProvider, new DocScannerFileDownloadTaskFactory(factory, 1), new TranslateFileComponentMetaRepository(), FileRepositoryAvailableBytesProvider.INSTANCE);
      Context configContext = cacheContext();
      SharedPreferences sharedPreferences = (SharedPreferences) mSharedPreferencesInstance;
      if (sharedPreferences == null) {
        // Created only when the slot is empty, then stored so that later builds reuse the same
        // preferences.
        sharedPreferences = TranslateModule.provideSharedPreferences(cacheContext());
        mSharedPreferencesInstance = sharedPreferences;
      }
      // The config manager gets feature overrides backed by the cached preferences and the shared
      // network factory.
      TranslateConfigManagerImpl configManager = TranslateModule.provideTranslateConfigManager(configContext, new FeatureOverrideStorage(sharedPreferences), cacheNetworkRequestFactory());
      // The activity is passed exactly as the first constructor stored it, together with the
      // repository, the config manager and a fresh DocScannerOfflineModuleFilterPredicate.
      local = new TranslateOfflineProviderImpl(activity, configManager, fileRepository, new DocScannerOfflineModuleFilterPredicate());
      mTranslateOfflineProviderInstance = local;
    }
    return local;
  }

  /**
   * The return type is the concrete TranslateSettingsProviderImpl. The provider shares the view
   * state that the OCR controllers also hold.
   */
  public TranslateSettingsProviderImpl cacheTranslateSettingsProvider() {
    TranslateSettingsProviderImpl local = (TranslateSettingsProviderImpl) mTranslateSettingsProviderInstance;
    if (local == null) {
      local = new TranslateSettingsProviderImpl(cacheContext(), cacheTranslateViewState());
      mTranslateSettingsProviderInstance = local;
    }
    return local;
  }

  /**
   * Builds a plain TranslateViewState the first time any consumer asks for one. Whichever of the
   * OCR controller, the language controller or the settings provider is built first triggers it,
   * and the others reuse it.
   */
  public TranslateViewState cacheTranslateViewState() {
    TranslateViewState local = (TranslateViewState) mTranslateViewStateInstance;
    if (local == null) {
      local = new TranslateViewState();
      mTranslateViewStateInstance = local;
    }
    return local;
  }

  /**
   * Builds the logger from the cached context, the shared session id and the current user agent.
   * The literal "pp_" is passed to UnifiedLoggerFactory as is. The logger is stored, so the user
   * agent is read only on that first call.
   */
  public UnifiedLogger cacheUnifiedLogger() {
    UnifiedLogger local = (UnifiedLogger) mUnifiedLoggerInstance;
    if (local == null) {
      local = UnifiedLoggerFactory.create(cacheContext(), cacheJavaxInjectNamedValueTRANSLATESESSIONIDString(), ((TranslateUserAgentProvider) mUserAgentProvider).getUserAgent(), "pp_");
      mUnifiedLoggerInstance = local;
    }
    return local;
  }
}
