/*
 * Wires the object graph for an OCR recognition screen: the constructor takes a deps object, a
 * Context and four view references, and the init block links Dagger providers together from them.
 * Leaf providers either wrap a constructor argument with InstanceFactory or read from the deps
 * object through the nested provider classes, each built with the deps object and an integer.
 * Composite providers pass earlier providers into generated factory classes, and most of them are
 * wrapped in DoubleCheck so that each yields one cached instance per component. The init block
 * itself never calls get(); objects come into being only when a caller first asks a provider for
 * one, and that request pulls in the inputs through the providers the factory holds.
 */
package ru.yandex.mt.translate.dagger

import android.content.Context
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory
import com.yandex.passport.internal.report.reporters.CreateProfileReporter_Factory
import com.yandex.passport.internal.sloth.SlothDependenciesFactory_Factory
import com.yandex.passport.internal.usecase.LogoutUseCase_Factory
import com.yandex.passport.sloth.SlothSession_Factory
import com.yandex.passport.sloth.ui.SlothUiController_Factory
import com.yandex.passport.sloth.url.SlothInitialUrlProvider_Factory
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory
import com.yandex.quasar.sound.PairingSoundController_Factory
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory
import com.yandex.smartcamera.search2.freeze.BitmapCropper_Factory
import com.yandex.smartcamera.search2.freeze.search.SearchResultsViewController_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs
import ru.yandex.mt.translate.ocr.OcrShareImageControllerImpl_Factory

/**
 * Holds the providers of one component instance, so all DoubleCheck caches live exactly as long as
 * this object. The four view parameters share the type OcrRecognitionViewAbs but are wrapped
 * separately, so each one reaches only the factories that receive its own InstanceFactory.
 */
class `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl`(
  @JvmField val ocrRecognitionComponentDeps: OcrRecognitionComponentDeps,
  context: Context,
  rootView: OcrRecognitionViewAbs,
  dialogListener: OcrRecognitionViewAbs,
  ocrRecognitionView: OcrRecognitionViewAbs,
  ocrViewDelegate: OcrRecognitionViewAbs,
) {
  /**
   * Returns the rootView argument on every call; read only by the snackbar factory and the
   * view-delegate factory.
   */
  @JvmField val rootViewProvider: Factory<OcrRecognitionViewAbs>

  /**
   * Read by five factories: the theme wrapper, the recognition manager, the recognition presenter,
   * the view delegate and the translate dialog view. It is not wrapped in DoubleCheck here.
   */
  @JvmField val provideOcrConfigProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideOcrResultDrawerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val contextProvider: Factory<Context>

  /**
   * Wrapped in DoubleCheck, so the view delegate and the translate dialog view receive the same
   * cached wrapper once either of them calls get().
   */
  @JvmField val provideContextThemeWrapperProvider: Provider<*>

  @JvmField val provideOcrLanguageBarConfigProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val ocrRecognitionViewProvider: Factory<OcrRecognitionViewAbs>

  /**
   * Shared by the share image presenter, the recognition presenter and the feedback promo handler.
   */
  @JvmField val provideLifecycleProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideUnifiedLoggerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  /**
   * Cached logger read by both the recognition presenter and the translate model.
   */
  @JvmField val provideOcrLoggerProvider: Provider<*>

  @JvmField val provideOcrSettingsProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideOcrSnackbarProvider: Provider<*>

  @JvmField val provideOcrLangControllerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideOcrImagePathProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  /**
   * Cached manager whose only consumer in this class is the recognition presenter.
   */
  @JvmField val provideOcrRecognitionManagerProvider: Provider<*>

  /**
   * Feeds two consumers: the OCR clipboard controller and the translate model.
   */
  @JvmField val provideClipboardControllerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideOcrClipboardControllerProvider: Provider<*>

  @JvmField val provideFileUriProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideOcrShareImageTrackerProvider: Provider<*>

  /**
   * Cached presenter consumed by the view delegate factory.
   */
  @JvmField val provideRecognitionPresenterProvider: Provider<*>

  @JvmField val provideViewModelStoreProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  @JvmField val provideFeedbackPromoShowHandlerProvider: Provider<*>

  @JvmField val provideOcrFeedbackControllerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  /**
   * Cached view delegate; no other provider in this class takes it as input.
   */
  @JvmField val provideOcrViewDelegateProvider: Provider<*>

  @JvmField val dialogListenerProvider: Factory<OcrRecognitionViewAbs>

  @JvmField val provideWordExamplesProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  @JvmField val provideTextTranslatorProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideWordDictionaryProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  @JvmField val provideCollectionsLoggerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideCollectionsControllerProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideTranslateSpeechProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  @JvmField val provideTranslateMessageProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideTranslateSettingsProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`

  @JvmField val provideWordExamplesDataFactoryProvider: Provider<*>

  /**
   * Cached model consumed only by the translate presenter.
   */
  @JvmField val provideTranslateModelProvider: Provider<*>

  @JvmField val provideAppScopeProvider: `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`

  @JvmField val provideDictionaryUiMapperProvider: Provider<*>

  @JvmField val provideExamplesUiMapperProvider: Provider<*>

  @JvmField val provideExamplesMapperProvider: Provider<*>

  @JvmField val provideExamplesTabMapperProvider: Provider<*>

  @JvmField val provideExamplesStateDelegateProvider: Provider<*>

  @JvmField val provideOcrDialogAnalyticsProvider: Provider<*>

  @JvmField val provideRelatedWordsStateDelegateProvider: Provider<*>

  @JvmField val provideWordInflectionStateDelegateProvider: Provider<*>

  /**
   * Cached presenter shared by the translate dialog view and the translate dialog.
   */
  @JvmField val provideTranslatePresenterProvider: Provider<*>

  /**
   * Last link of the chain. It is public so that callers outside the init block can obtain the
   * dialog.
   */
  @JvmField val provideOcrTranslateDialogProvider: Provider<*>

  /**
   * Assignments must stay in dependency order. Every factory constructor receives provider
   * references that have already been evaluated, and Kotlin rejects reading a val or local before
   * it is assigned. Moving a line above the first line that consumes it therefore stops
   * compilation instead of producing a null at runtime.
   */
  init {
    // Constant provider: every get() returns the same rootView object that was passed in.
    rootViewProvider = InstanceFactory.create(rootView)
    provideOcrConfigProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 16)
    provideOcrResultDrawerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 22)
    contextProvider = InstanceFactory.create(context)
    // The cast to InstanceFactory succeeds because contextProvider was created by
    // InstanceFactory.create just above. The cast to Provider<Any?> makes the nested provider fit
    // the parameter type of DoubleCheck.provider.
    provideContextThemeWrapperProvider = DoubleCheck.provider(`DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideContextThemeWrapperProvider`(contextProvider as InstanceFactory<*>, provideOcrConfigProvider) as Provider<Any?>)
    provideOcrLanguageBarConfigProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 21)
    ocrRecognitionViewProvider = InstanceFactory.create(ocrRecognitionView)
    provideLifecycleProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 9)
    provideUnifiedLoggerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 4)
    // DoubleCheck caches the first result, so the recognition presenter and the translate model
    // share one OCR logger.
    provideOcrLoggerProvider = DoubleCheck.provider(SyncedCardManager_Factory(provideUnifiedLoggerProvider, 26))
    provideOcrSettingsProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 25)
    // One cached snackbar serves both the clipboard controller and the recognition presenter, so
    // both act on the same instance.
    provideOcrSnackbarProvider = DoubleCheck.provider(PairingSoundController_Factory(rootViewProvider, 28))
    provideOcrLangControllerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 20)
    provideOcrImagePathProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 19)
    // These six deps-backed providers feed only the recognition manager, so they stay local
    // instead of becoming fields.
    val provideOcrImagePatcherProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 18)
    val provideOcrResultPatcherProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 23)
    val provideOcrTextExtractorProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 26)
    val provideOcrTextTranslatorProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 27)
    val provideImageRecognizerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 7)
    val provideOcrResultProcessorProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 24)
    // The factory receives seven providers (config plus the six locals above) and a trailing
    // integer; DoubleCheck ensures that only the first get() calls it.
    provideOcrRecognitionManagerProvider = DoubleCheck.provider(ScannerSlab_Factory(provideOcrConfigProvider,
        provideOcrImagePatcherProvider, provideOcrResultPatcherProvider, provideOcrTextExtractorProvider,
        provideOcrTextTranslatorProvider, provideImageRecognizerProvider, provideOcrResultProcessorProvider, 11))
    // Derived from the unified logger and cached; its only consumer is the OCR clipboard
    // controller.
    val clipboardLoggerProvider = DoubleCheck.provider(PairingSoundController_Factory(provideUnifiedLoggerProvider, 24))
    provideClipboardControllerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 2)
    // Combines the shared snackbar, the cached clipboard logger and the deps-backed clipboard
    // controller into one cached object.
    provideOcrClipboardControllerProvider = DoubleCheck.provider(PromoDivPrefetcher_Factory(provideOcrSnackbarProvider,
        clipboardLoggerProvider, provideClipboardControllerProvider))
    provideFileUriProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 6)
    provideOcrShareImageTrackerProvider = DoubleCheck.provider(PairingSoundController_Factory(provideUnifiedLoggerProvider, 27))
    // Built from the Context alone and cached; its only consumer is the share image presenter.
    val imageSaverProvider = DoubleCheck.provider(PairingSoundController_Factory(contextProvider, 26))
    // The third kind of nested provider; the same class is built again later with a different
    // integer for the photo-originals sender.
    val provideIoDispatcherProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider`(ocrRecognitionComponentDeps, 0)
    // Takes six providers: context, lifecycle, file URI, share tracker, image saver and IO
    // dispatcher. Only the recognition presenter receives the cached result.
    val shareImagePresenterProvider = DoubleCheck.provider(OcrShareImageControllerImpl_Factory(contextProvider,
        provideLifecycleProvider, provideFileUriProvider, provideOcrShareImageTrackerProvider, imageSaverProvider,
        provideIoDispatcherProvider))
    val provideLanguageSelectRepositoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 8)
    val provideTranslateOfflineProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 1)
    val providePhotoRecognizeOriginalsSenderProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider`(ocrRecognitionComponentDeps, 3)
    // The widest fan-in in this class: fourteen providers, including the cached manager, the
    // clipboard controller and the share presenter built above. Because those inputs are cached, a
    // second component would have to be created to obtain a different manager.
    provideRecognitionPresenterProvider = DoubleCheck.provider(SlothInitialUrlProvider_Factory(ocrRecognitionViewProvider as InstanceFactory<*>,
        provideLifecycleProvider, provideOcrConfigProvider, provideOcrLoggerProvider,
        provideOcrSettingsProvider, provideOcrSnackbarProvider, provideOcrLangControllerProvider,
        provideOcrImagePathProvider, provideOcrRecognitionManagerProvider,
        provideOcrClipboardControllerProvider, shareImagePresenterProvider, provideLanguageSelectRepositoryProvider,
        provideTranslateOfflineProvider, providePhotoRecognizeOriginalsSenderProvider))
    // Feeds only the feedback promo show handler built next.
    provideViewModelStoreProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 5)
    // Another cached derivative of the unified logger. The logger derivatives built in this block
    // are cached separately, so each one is built on its own first request.
    val feedbackPromoLoggerProvider = DoubleCheck.provider(PairingSoundController_Factory(provideUnifiedLoggerProvider, 23))
    // javax casts pick the overload whose dagger provider slot is the reporter.
    provideFeedbackPromoShowHandlerProvider = DoubleCheck.provider(YPayApiImpl_Factory(contextProvider,
        provideLifecycleProvider as javax.inject.Provider<*>, provideViewModelStoreProvider as javax.inject.Provider<*>, feedbackPromoLoggerProvider, 21) as Provider<Any?>)
    provideOcrFeedbackControllerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 17)
    // Local because only the view delegate factory uses it; the cast further on matches the type
    // InstanceFactory.create already returns.
    val ocrViewDelegateProvider = InstanceFactory.create(ocrViewDelegate)
    // Gathers nine providers, among them the cached recognition presenter and the feedback promo
    // handler. A get() here can therefore trigger the construction of the whole recognition side
    // of the graph on first use.
    provideOcrViewDelegateProvider = DoubleCheck.provider(SlothSession_Factory(rootViewProvider as InstanceFactory<*>,
        provideOcrConfigProvider, provideOcrResultDrawerProvider, provideContextThemeWrapperProvider,
        provideOcrLanguageBarConfigProvider, provideRecognitionPresenterProvider,
        provideFeedbackPromoShowHandlerProvider, provideOcrFeedbackControllerProvider, ocrViewDelegateProvider as InstanceFactory<*>))
    // Constant provider for the dialogListener argument, read only when the translate dialog is
    // built.
    dialogListenerProvider = InstanceFactory.create(dialogListener)
    // This run of deps-backed fields, together with the word-examples data factory, supplies the
    // translate model.
    provideWordExamplesProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 0)
    provideTextTranslatorProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 28)
    provideWordDictionaryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 6)
    provideCollectionsLoggerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 4)
    provideCollectionsControllerProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 3)
    provideTranslateSpeechProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 3)
    provideTranslateMessageProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 29)
    provideTranslateSettingsProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 2)
    // A provider held by OcrRecognitionModule is wrapped so that its result is computed once per
    // component.
    provideWordExamplesDataFactoryProvider = DoubleCheck.provider(OcrRecognitionModule.WORD_EXAMPLES_DATA_FACTORY)
    // Activity-backed provider; its only consumer is the cached delete-photo suggest delegate
    // built next.
    val provideActivityProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 0)
    val deletePhotoSuggestDelegateProvider = DoubleCheck.provider(SyncedCardManager_Factory(provideActivityProvider, 27))
    // Twelve providers plus a trailing integer. Both the OCR logger and the clipboard controller
    // are also used on the recognition side, so the translate model receives the same cached OCR
    // logger as the recognition presenter.
    provideTranslateModelProvider = DoubleCheck.provider(SlothDependenciesFactory_Factory(provideOcrLoggerProvider,
        provideWordExamplesProvider, provideTextTranslatorProvider, provideWordDictionaryProvider,
        provideCollectionsLoggerProvider, provideClipboardControllerProvider,
        provideCollectionsControllerProvider, provideTranslateSpeechProvider, provideTranslateMessageProvider,
        provideTranslateSettingsProvider, provideWordExamplesDataFactoryProvider, deletePhotoSuggestDelegateProvider, 3))
    // Shared by the examples state delegate and the dictionary delegate.
    provideAppScopeProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 1)
    // The module object itself serves as the provider of the dictionary UI mapper, and its result
    // is cached.
    provideDictionaryUiMapperProvider = DoubleCheck.provider(OcrRecognitionModule.INSTANCE)
    // Feeds only the examples UI mapper on the next line.
    val examplesTranslationSourceProvider = DoubleCheck.provider(OcrRecognitionModule.EXAMPLES_TRANSLATION_SOURCE)
    provideExamplesUiMapperProvider = DoubleCheck.provider(BitmapCropper_Factory(examplesTranslationSourceProvider, 23))
    provideExamplesMapperProvider = DoubleCheck.provider(OcrRecognitionModule.EXAMPLES_MAPPER)
    // Built from the Context and cached; it is one of five inputs to the examples state delegate.
    provideExamplesTabMapperProvider = DoubleCheck.provider(PairingSoundController_Factory(contextProvider, 22))
    // Fifth input of the examples state delegate; local because no other consumer exists.
    val examplesTabSourceProvider = DoubleCheck.provider(OcrRecognitionModule.EXAMPLES_TAB_SOURCE)
    // javax casts pick the overload whose dagger provider slot is the context-type mapper.
    provideExamplesStateDelegateProvider = DoubleCheck.provider(MetricaImpl_Factory(provideAppScopeProvider,
        provideExamplesUiMapperProvider as javax.inject.Provider<*>, provideExamplesMapperProvider as javax.inject.Provider<*>,
        provideExamplesTabMapperProvider as javax.inject.Provider<*>, examplesTabSourceProvider, 19))
    // Feeds only the dialog analytics provider, which in turn feeds the dictionary delegate.
    val ocrDialogLoggerProvider = DoubleCheck.provider(PairingSoundController_Factory(provideUnifiedLoggerProvider, 25))
    provideOcrDialogAnalyticsProvider = DoubleCheck.provider(BitmapCropper_Factory(ocrDialogLoggerProvider, 24))
    // Built from the Context and a trailing integer; its only consumer is the related-words state
    // delegate.
    val relatedWordsMapperProvider = DoubleCheck.provider(CreateProfileReporter_Factory(contextProvider, 1))
    provideRelatedWordsStateDelegateProvider = DoubleCheck.provider(BitmapCropper_Factory(relatedWordsMapperProvider, 25))
    provideWordInflectionStateDelegateProvider = DoubleCheck.provider(OcrRecognitionModule.WORD_INFLECTION_STATE_DELEGATE)
    // This provider and the cached delegates above are collected into the dictionary delegate,
    // which has eight inputs in total.
    val dictionaryResourcesProvider = DoubleCheck.provider(PairingSoundController_Factory(contextProvider, 29))
    // The javax cast picks the overload whose dagger provider slot is the tabs delegate.
    val dictionaryDelegateProvider = DoubleCheck.provider(LogoutUseCase_Factory(contextProvider,
        provideAppScopeProvider, provideDictionaryUiMapperProvider, provideExamplesStateDelegateProvider,
        provideOcrDialogAnalyticsProvider as javax.inject.Provider<*>, provideRelatedWordsStateDelegateProvider,
        provideWordInflectionStateDelegateProvider, dictionaryResourcesProvider, 6))
    // For example, if both the dialog view and the dialog call get() on this provider, the first
    // call builds the translate model, the dictionary delegate and the presenter, and the second
    // call returns the same presenter without building anything.
    provideTranslatePresenterProvider = DoubleCheck.provider(DefaultStoreConfig_Factory(provideTranslateModelProvider as javax.inject.Provider<*>,
        dictionaryDelegateProvider, 8))
    // These eight deps-backed providers (two reporters and six text and view-holder factories)
    // exist only to build the translate dialog view.
    val provideDefinitionsReporterProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 5)
    val provideWordInflectionReporterProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(ocrRecognitionComponentDeps, 7)
    val provideMtUiDictAbbrTextFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 12)
    val provideMtUiDictIdiomTextFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 14)
    val provideMtUiDictDefinitionTextFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 13)
    val provideMtUiDictIdiomViewHolderFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 15)
    val provideMtUiDefinitionViewHolderFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 10)
    val provideMtUiDictAbbrItemViewHolderFactoryProvider = `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(ocrRecognitionComponentDeps, 11)
    // Eleven inputs: config, the shared presenter, the shared theme wrapper and the eight locals
    // above. It stays local because only the translate dialog consumes it.
    val ocrTranslateDialogViewProvider = DoubleCheck.provider(SearchResultsViewController_Factory(provideOcrConfigProvider,
        provideTranslatePresenterProvider, provideContextThemeWrapperProvider, provideDefinitionsReporterProvider,
        provideWordInflectionReporterProvider, provideMtUiDictAbbrTextFactoryProvider,
        provideMtUiDictIdiomTextFactoryProvider, provideMtUiDictDefinitionTextFactoryProvider,
        provideMtUiDictIdiomViewHolderFactoryProvider, provideMtUiDefinitionViewHolderFactoryProvider,
        provideMtUiDictAbbrItemViewHolderFactoryProvider))
    // This comes last because it needs both the dialog view and the presenter built just above.
    // javax casts pick the overload whose dagger provider slot is the dialog view.
    provideOcrTranslateDialogProvider = DoubleCheck.provider(SlothUiController_Factory(dialogListenerProvider as javax.inject.Provider<*>,
        ocrTranslateDialogViewProvider, provideTranslatePresenterProvider as javax.inject.Provider<*>, 28))
  }
}
