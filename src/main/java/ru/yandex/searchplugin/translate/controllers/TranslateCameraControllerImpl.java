/*
 * Handles the camera callbacks of the translate screen: an error is forwarded to the page as a JS
 * event, while a captured image starts OCR. On a result, the image uri is written into the view
 * state. A TranslateOcrDependencyProviderImpl is then filled field by field from the
 * Yatagan$TranslateComponent held by the view. A new TranslateOcrViewImpl that receives this
 * provider is attached to the view's fragment container. Most dependencies are built lazily: a
 * component field is read, then created and written back when null, so later results reuse what
 * earlier ones built. Both callbacks clear the camera listener on the provider before doing
 * anything else.
 */
package ru.yandex.searchplugin.translate.controllers;

import android.content.Context;
import android.net.Uri;

import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModelStore;

import com.yandex.browser.tabs.translate.TranslateTabAppProvider;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import ru.yandex.mt.image_recognizer.ImageRecognizerBuilder;
import com.yandex.yatagan.Optional;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.mt.image_recognizer.RGBImageFactory;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomViewHolderFactory;
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory;
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory;
import ru.yandex.mt.translate.ocr.OcrImagePatcher;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.image_recognizer.ImageRecognizerStreamParserFactory;
import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.translate.collections.CollectionsControllerStub;
import ru.yandex.mt.translate.collections.CollectionsLoggerStub;
import ru.yandex.mt.translate.common.controllers.ClipboardControllerImpl;
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl;
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrSettingsImpl;
import ru.yandex.mt.translate.ocr.OcrTextTranslatorImpl;
import ru.yandex.mt.translate.ocr.SaveImageState$Idle;
import ru.yandex.mt.translate.ocr.ui.OcrViewUiKt;
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.TranslateCameraListener;
import ru.yandex.searchplugin.translate.TranslateOcrConfig;
import ru.yandex.searchplugin.translate.TranslateViewImpl;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.dagger.TranslateModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateComponent;
import ru.yandex.searchplugin.translate.navigation.OcrNavigationImpl;
import ru.yandex.searchplugin.translate.providers.OcrImagePathProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider;
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.searchplugin.translate.views.TranslateOcrDependencyProviderImpl;
import ru.yandex.searchplugin.translate.views.TranslateOcrViewImpl;
import ru.yandex.video.offline.ExoDownloaderFactory;

import yads.DownloadStorage;

/**
 * Serves as the camera listener registered on the TranslateCameraProvider and as a lifecycle
 * observer. No DefaultLifecycleObserver method is overridden here, so the interface's empty
 * default callbacks apply. All four references are set once in the constructor and are final.
 */
public final class TranslateCameraControllerImpl implements DefaultLifecycleObserver, TranslateCameraListener {
    public final TranslateTabAppProvider appProvider;
    public final TranslateCameraProvider cameraProvider;
    /**
     * Read only by onCameraError, which reaches the page through this object's missingCardReporter
     * field rather than through the view field below.
     */
    public final AccountUserInfo eventDispatcher;
    /**
     * Source of the view state, of the translate component that supplies every OCR dependency, of
     * the activity and of the fragment container used in onCameraResult.
     */
    public final TranslateViewImpl view;

    /**
     * Stores the references as given, with no null checks. A null view or eventDispatcher only
     * fails later, when the matching callback dereferences it.
     */
    public TranslateCameraControllerImpl(TranslateViewImpl view, TranslateTabAppProvider appProvider, TranslateCameraProvider cameraProvider, AccountUserInfo eventDispatcher) {
        this.view = view;
        this.appProvider = appProvider;
        this.cameraProvider = cameraProvider;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Unregisters itself first, so the camera provider no longer holds this listener, then reports
     * the failure to the page as the JS event "cameraError". The cast requires
     * missingCardReporter to hold a TranslateViewImpl; any other type throws
     * ClassCastException.
     */
    @Override
    public final void onCameraError() {
        this.cameraProvider.setTranslateCameraListener(null);
        ((TranslateViewImpl) this.eventDispatcher.missingCardReporter).dispatchJsEvent("cameraError");
    }

    /**
     * Starts OCR for a captured image. The listener is cleared, the uri is stored, and one
     * dependency provider is assembled from the component. A fresh OCR view is then created and
     * attached. The method runs the same way on every result, so two results attach two OCR views.
     * Any component fields that were still empty on the first result are filled by then and are
     * reused on the second.
     */
    @Override
    public final void onCameraResult(Uri imageUri) {
        // Clearing the listener first means one camera round trip yields one callback to this
        // instance. The camera must be given a listener again before another result can arrive
        // here.
        this.cameraProvider.setTranslateCameraListener(null);
        TranslateViewImpl translateViewImpl = this.view;

        // The uri is written before any OCR object is built or attached, so code that reads the
        // view state after this point sees the new image, not the previous one.
        translateViewImpl.getTranslateViewState().imageUri = imageUri;

        // Declared once and assigned twice below, once for each internal provider. Each assignment
        // is stored in the dependency provider straight away, so reusing the variable loses
        // nothing.
        com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl providerImpl;
        // The constructor arguments are fixed, so every result starts from an identically
        // configured, empty provider. The fields after this line are all filled before the
        // provider reaches the view.
        TranslateOcrDependencyProviderImpl dependencyProviderImpl = new TranslateOcrDependencyProviderImpl(false, OcrViewUiKt.getBASE());
        final Yatagan$TranslateComponent component = translateViewImpl.translateComponent;
        // The coroutine scope comes from the component accessor and is not created here, so OCR
        // work launched through this provider runs in the scope the component supplies.
        dependencyProviderImpl.coroutineScope = component.cacheJavaxInjectNamedValueTRANSLATECOROUTINESCOPECoroutineScope();
        TranslateOcrConfig translateOcrConfig = component.mTranslateOcrConfigInstance;
        // This lazy pattern repeats throughout the method. On the first result
        // mTranslateOcrConfigInstance is null, so a TranslateOcrConfig is built and stored. On a
        // second result the stored instance is found and construction is skipped. A config already
        // set on the component is never replaced here.
        if (translateOcrConfig == null) {
            TranslateOcrConfig translateOcrConfig2 = new TranslateOcrConfig();
            component.mTranslateOcrConfigInstance = translateOcrConfig2;
            translateOcrConfig = translateOcrConfig2;
        }
        dependencyProviderImpl.config = translateOcrConfig;
        // Activity and lifecycle are read straight from the component fields with no null check,
        // so they must already be set when a result arrives.
        dependencyProviderImpl.activity = component.mActivity;
        dependencyProviderImpl.lifecycle = component.mLifecycle;
        OcrSettingsImpl ocrSettingsImpl = component.mOcrSettingsInstance;
        // The settings wrapper is built from the component's settings provider. That same provider
        // is fetched again at 271 and given to the dependency provider directly.
        if (ocrSettingsImpl == null) {
            TranslateSettingsProviderImpl settingsProvider = component.cacheTranslateSettingsProvider();
            OcrSettingsImpl newOcrSettings = new OcrSettingsImpl(settingsProvider);
            component.mOcrSettingsInstance = newOcrSettings;
            ocrSettingsImpl = newOcrSettings;
        }
        dependencyProviderImpl.ocrSettings = ocrSettingsImpl;
        // These four come from the component's cache accessors. Whatever caching they do happens
        // inside the component, not in this method.
        dependencyProviderImpl.wordExamples = component.cacheWordExamples();
        dependencyProviderImpl.unifiedLogger = component.cacheUnifiedLogger();
        dependencyProviderImpl.wordDictionary = component.cacheWordDictionary();
        dependencyProviderImpl.textTranslator = component.cacheTextTranslator();
        ViewModelStore viewModelStore = component.mViewModelStoreInstance;
        if (viewModelStore == null) {
            // On first use the activity's ViewModelStore is stored on the component. Later results
            // reuse that stored store and do not ask the activity again.
            viewModelStore = component.mActivity.getViewModelStore();
            component.mViewModelStoreInstance = viewModelStore;
        }
        dependencyProviderImpl.viewModelStore = viewModelStore;

        FileUriProviderImpl fileUriProviderImpl = component.mFileUriProviderInstance;
        if (fileUriProviderImpl == null) {
            Context context = component.cacheContext();
            // The string built here from the context and the ".TranslateFileProvider" suffix is
            // passed to FileUriProviderImpl as its authority. It is only built when no
            // FileUriProviderImpl is cached yet.
            String authority = Fragment$5$$ExternalSyntheticOutline0.m(context, new StringBuilder(), ".TranslateFileProvider");
            fileUriProviderImpl = new FileUriProviderImpl(context, authority);
            component.mFileUriProviderInstance = fileUriProviderImpl;
        }
        dependencyProviderImpl.fileUriProvider = fileUriProviderImpl;

        YandexImageRecognizer yandexImageRecognizer = component.mImageRecognizerInstance;
        // Everything inside this block runs only while no recognizer is cached. Once one exists, a
        // change to its parts on the component does not reach it. The RGB image factory and the
        // logger are still cached on their own fields, so a recognizer built on a later result
        // reuses them.
        if (yandexImageRecognizer == null) {
            RGBImageFactory rgbImageFactory = component.mRGBImageFactoryInstance;
            if (rgbImageFactory == null) {
                RGBImageFactory newRgbImageFactory = new RGBImageFactory();
                component.mRGBImageFactoryInstance = newRgbImageFactory;
                rgbImageFactory = newRgbImageFactory;
            }
            ExoDownloaderFactory imageRecognizerLogger = component.mImageRecognizerLoggerInstance;
            if (imageRecognizerLogger == null) {
                UnifiedLogger unifiedLogger = component.cacheUnifiedLogger();
                OcrLangController ocrLangController = component.cacheOcrLangController();
                // This ExoDownloaderFactory is the recognizer's logger and combines the unified
                // logger with the OCR language controller. The same language controller is later
                // given to the text translator and to the dependency provider.
                imageRecognizerLogger = new ExoDownloaderFactory(unifiedLogger, ocrLangController);
                component.mImageRecognizerLoggerInstance = imageRecognizerLogger;
            }
            NetworkRequestFactory cacheNetworkRequestFactory = component.cacheNetworkRequestFactory();
            // This colorizer belongs to this recognizer alone and is never cached. The one below
            // is shared through mImageRecognizerOfflineProviderInstance. Both are passed to
            // ImageRecognizerBuilder in different argument positions.
            ImageRecognitionColorizerNewImpl imageRecognitionColorizerNewImpl = new ImageRecognitionColorizerNewImpl();
            Context applicationContext = component.cacheContext();
            String userAgent = component.accessJavaxInjectNamedValueTRANSLATEUSERAGENTString();
            // The DownloadStorage is created fresh each time a recognizer is built and is not kept
            // on the component. It holds the application context and the translate user agent.
            DownloadStorage downloadStorage = new DownloadStorage(applicationContext, userAgent, false, true, false);
            ImageRecognitionColorizerNewImpl imageRecognitionColorizerNewImpl2 = component.mImageRecognizerOfflineProviderInstance;
            if (imageRecognitionColorizerNewImpl2 == null) {
                ImageRecognitionColorizerNewImpl imageRecognitionColorizerNewImpl3 = new ImageRecognitionColorizerNewImpl();
                component.mImageRecognizerOfflineProviderInstance = imageRecognitionColorizerNewImpl3;
                imageRecognitionColorizerNewImpl2 = imageRecognitionColorizerNewImpl3;
            }
            // Built anew with each recognizer and not cached, unlike the colorizer fetched just
            // above.
            ImageRecognizerStreamParserFactory onlineTaskParamsLambda = new ImageRecognizerStreamParserFactory(1);
            // ImageRecognizerBuilder takes its arguments by position. The shared colorizer comes
            // before the private one, and swapping them would swap their roles with no compile
            // error, since both have the same type.
            yandexImageRecognizer = new YandexImageRecognizer(new ImageRecognizerBuilder(true, downloadStorage, imageRecognizerLogger, rgbImageFactory, onlineTaskParamsLambda, cacheNetworkRequestFactory, imageRecognitionColorizerNewImpl2, imageRecognitionColorizerNewImpl));
            component.mImageRecognizerInstance = yandexImageRecognizer;
        }
        dependencyProviderImpl.imageRecognizer = yandexImageRecognizer;

        // The image patcher and the definition factory at 276 each take the component's network
        // request factory. That factory is also what the recognizer's builder received.
        OcrImagePatcher ocrImagePatcher = component.mOcrImagePatcherInstance;
        if (ocrImagePatcher == null) {
            NetworkRequestFactory cacheNetworkRequestFactory2 = component.cacheNetworkRequestFactory();
            OcrImagePatcher newOcrImagePatcher = new OcrImagePatcher(cacheNetworkRequestFactory2);
            component.mOcrImagePatcherInstance = newOcrImagePatcher;
            ocrImagePatcher = newOcrImagePatcher;
        }
        dependencyProviderImpl.ocrImagePatcher = ocrImagePatcher;

        SaveImageState$Idle ocrTextExtractor = component.mOcrTextExtractorInstance;
        if (ocrTextExtractor == null) {
            // Built with a constant argument and cached, so every later result uses this same
            // instance.
            ocrTextExtractor = new SaveImageState$Idle(3);
            component.mOcrTextExtractorInstance = ocrTextExtractor;
        }
        dependencyProviderImpl.ocrTextExtractor = ocrTextExtractor;

        OcrTextTranslatorImpl ocrTextTranslatorImpl = component.mOcrTextTranslatorInstance;
        if (ocrTextTranslatorImpl == null) {
            TextTranslator textTranslator = component.cacheTextTranslator();
            OcrLangController ocrLangController2 = component.cacheOcrLangController();
            // The same TextTranslator is passed in both translator positions, so both roles in
            // OcrTextTranslatorImpl are served by one instance.
            OcrTextTranslatorImpl ocrTextTranslatorImpl2 = new OcrTextTranslatorImpl(ocrLangController2, textTranslator, textTranslator, false);
            component.mOcrTextTranslatorInstance = ocrTextTranslatorImpl2;
            ocrTextTranslatorImpl = ocrTextTranslatorImpl2;
        }
        dependencyProviderImpl.ocrTextTranslator = ocrTextTranslatorImpl;

        OcrResultDrawerNewTextImpl ocrResultDrawerNewTextImpl = component.mOcrResultDrawerInstance;
        if (ocrResultDrawerNewTextImpl == null) {
            Context context2 = component.cacheContext();
            MtUiFontHelper cacheMtUiFontHelper = component.cacheMtUiFontHelper();
            // Draws results with the application context and the font helper. The result processor
            // at 360 uses the same font helper accessor, so both format OCR text from the same
            // fonts.
            ocrResultDrawerNewTextImpl = new OcrResultDrawerNewTextImpl(context2, cacheMtUiFontHelper);
            component.mOcrResultDrawerInstance = ocrResultDrawerNewTextImpl;
        }
        dependencyProviderImpl.ocrResultDrawer = ocrResultDrawerNewTextImpl;

        OcrResultPatcherImpl ocrResultPatcherImpl = component.mOcrResultPatcherInstance;
        if (ocrResultPatcherImpl == null) {
            ocrResultPatcherImpl = new OcrResultPatcherImpl();
            component.mOcrResultPatcherInstance = ocrResultPatcherImpl;
        }
        dependencyProviderImpl.ocrResultPatcher = ocrResultPatcherImpl;

        CollectionsLoggerStub collectionsLoggerStub = component.mCollectionsLoggerInstance;
        if (collectionsLoggerStub == null) {
            collectionsLoggerStub = new CollectionsLoggerStub();
            component.mCollectionsLoggerInstance = collectionsLoggerStub;
        }
        dependencyProviderImpl.collectionsLogger = collectionsLoggerStub;

        // Read through the accessor on every result, unlike the cached fields around it. That is
        // the same accessor the logger and the OCR text translator used.
        OcrLangController cacheOcrLangController = component.cacheOcrLangController();
        dependencyProviderImpl.ocrLangController = cacheOcrLangController;

        PermissionManagerImpl permissionManagerImpl = component.mPermissionManagerInstance;
        if (permissionManagerImpl == null) {
            FragmentActivity fragmentActivity = component.mActivity;
            // The permission manager is created for the activity held by the component at first
            // use, and that instance is reused afterwards.
            permissionManagerImpl = PermissionManagerImpl.create(fragmentActivity);
            component.mPermissionManagerInstance = permissionManagerImpl;
        }
        dependencyProviderImpl.permissionManager = permissionManagerImpl;

        ClipboardControllerImpl clipboardControllerImpl = component.mClipboardControllerInstance;
        if (clipboardControllerImpl == null) {
            Context context3 = component.cacheContext();
            clipboardControllerImpl = new ClipboardControllerImpl(context3);
            component.mClipboardControllerInstance = clipboardControllerImpl;
        }
        dependencyProviderImpl.clipboardController = clipboardControllerImpl;

        CollectionsControllerStub collectionsControllerStub = component.mCollectionsControllerInstance;
        if (collectionsControllerStub == null) {
            collectionsControllerStub = new CollectionsControllerStub();
            component.mCollectionsControllerInstance = collectionsControllerStub;
        }
        dependencyProviderImpl.collectionsController = collectionsControllerStub;

        OcrFeedbackControllerImpl ocrFeedbackControllerImpl = component.mOcrFeedbackControllerInstance;
        if (ocrFeedbackControllerImpl == null) {
            UnifiedLogger unifiedLogger2 = component.cacheUnifiedLogger();
            // A DelegateHolder wrapping the unified logger serves as the feedback logger. The
            // class is also used at 305 with a font helper, in the abbreviation text factory role.
            DelegateHolder feedbackLogger = new DelegateHolder(unifiedLogger2);
            FragmentActivity fragmentActivity2 = component.mActivity;
            OcrFeedbackControllerImpl ocrFeedbackControllerImpl2 = new OcrFeedbackControllerImpl(fragmentActivity2, feedbackLogger);
            component.mOcrFeedbackControllerInstance = ocrFeedbackControllerImpl2;
            ocrFeedbackControllerImpl = ocrFeedbackControllerImpl2;
        }
        dependencyProviderImpl.ocrFeedbackController = ocrFeedbackControllerImpl;

        TranslateMessageProviderImpl translateMessageProviderImpl = component.mTranslateMessageProviderInstance;
        if (translateMessageProviderImpl == null) {
            translateMessageProviderImpl = new TranslateMessageProviderImpl();
            component.mTranslateMessageProviderInstance = translateMessageProviderImpl;
        }
        dependencyProviderImpl.translateMessageProvider = translateMessageProviderImpl;

        // These three, like the language controller, come straight from component accessors and
        // are not cached in this method.
        dependencyProviderImpl.translateOfflineProvider = component.cacheTranslateOfflineProvider();

        TranslateSettingsProviderImpl translateSettingsProviderImpl = component.cacheTranslateSettingsProvider();
        dependencyProviderImpl.translateSettingsProvider = translateSettingsProviderImpl;

        dependencyProviderImpl.translateThemeProvider = component.cacheTranslateThemeProvider();

        BlockParser blockParser = component.mMtUiDefinitionViewHolderFactoryInstance;
        if (blockParser == null) {
            NetworkRequestFactory cacheNetworkRequestFactory3 = component.cacheNetworkRequestFactory();
            TranslateModule$$ExternalSyntheticLambda1 definitionLambda = new TranslateModule$$ExternalSyntheticLambda1(cacheNetworkRequestFactory3, 0);
            // The BlockParser is built around a lambda holding the network request factory. It
            // fills the definition view holder factory slot, with a constant second argument.
            blockParser = new BlockParser(definitionLambda, 18);
            component.mMtUiDefinitionViewHolderFactoryInstance = blockParser;
        }
        dependencyProviderImpl.mtUiDefinitionViewHolderFactory = blockParser;

        PushHandler dictDefinitionTextFactory = component.mMtUiDictDefinitionTextFactoryInstance;
        if (dictDefinitionTextFactory == null) {
            MtUiFontHelper cacheMtUiFontHelper2 = component.cacheMtUiFontHelper();
            // Each of the four dictionary text and view factories below is cached on its own
            // component field. The three text factories receive the component's font helper, while
            // the view holder factories take no arguments.
            PushHandler newDictDefinitionTextFactory = new PushHandler(cacheMtUiFontHelper2, 13);
            component.mMtUiDictDefinitionTextFactoryInstance = newDictDefinitionTextFactory;
            dictDefinitionTextFactory = newDictDefinitionTextFactory;
        }
        dependencyProviderImpl.mtUiDictDefinitionTextFactory = dictDefinitionTextFactory;

        MtUiDictAbbrItemViewHolderFactory abbrItemViewHolderFactory2 = component.mMtUiDictAbbrItemViewHolderFactoryInstance;
        if (abbrItemViewHolderFactory2 == null) {
            MtUiDictAbbrItemViewHolderFactory abbrItemViewHolderFactory3 = new MtUiDictAbbrItemViewHolderFactory();
            component.mMtUiDictAbbrItemViewHolderFactoryInstance = abbrItemViewHolderFactory3;
            abbrItemViewHolderFactory2 = abbrItemViewHolderFactory3;
        }
        dependencyProviderImpl.mtUiDictAbbrItemViewHolderFactory = abbrItemViewHolderFactory2;

        DelegateHolder abbrTextFactory = component.mMtUiDictAbbrTextFactoryInstance;
        if (abbrTextFactory == null) {
            MtUiFontHelper cacheMtUiFontHelper3 = component.cacheMtUiFontHelper();
            DelegateHolder newAbbrTextFactory = new DelegateHolder(cacheMtUiFontHelper3);
            component.mMtUiDictAbbrTextFactoryInstance = newAbbrTextFactory;
            abbrTextFactory = newAbbrTextFactory;
        }
        dependencyProviderImpl.mtUiDictAbbrTextFactory = abbrTextFactory;

        MtUiDictIdiomViewHolderFactory idiomViewHolderFactory = component.mMtUiDictIdiomViewHolderFactoryInstance;
        if (idiomViewHolderFactory == null) {
            MtUiDictIdiomViewHolderFactory newIdiomViewHolderFactory = new MtUiDictIdiomViewHolderFactory();
            component.mMtUiDictIdiomViewHolderFactoryInstance = newIdiomViewHolderFactory;
            idiomViewHolderFactory = newIdiomViewHolderFactory;
        }
        dependencyProviderImpl.mtUiDictIdiomViewHolderFactory = idiomViewHolderFactory;

        MtUiDictIdiomTextFactory idiomTextFactory = component.mMtUiDictIdiomTextFactoryInstance;
        if (idiomTextFactory == null) {
            MtUiFontHelper cacheMtUiFontHelper4 = component.cacheMtUiFontHelper();
            MtUiDictIdiomTextFactory newIdiomTextFactory = new MtUiDictIdiomTextFactory(cacheMtUiFontHelper4);
            component.mMtUiDictIdiomTextFactoryInstance = newIdiomTextFactory;
            idiomTextFactory = newIdiomTextFactory;
        }
        dependencyProviderImpl.mtUiDictIdiomTextFactory = idiomTextFactory;

        MultiRoleAdapter wordInflectionReporter = component.mWordInflectionReporterInstance;
        if (wordInflectionReporter == null) {
            // Both reporters are created with constant arguments and cached. Later results reuse
            // the same reporter objects.
            MultiRoleAdapter newWordInflectionReporter = new MultiRoleAdapter(19);
            component.mWordInflectionReporterInstance = newWordInflectionReporter;
            wordInflectionReporter = newWordInflectionReporter;
        }
        dependencyProviderImpl.wordInflectionReporter = wordInflectionReporter;

        ServiceAdapterHub definitionsReporter = component.mDefinitionsReporterInstance;
        if (definitionsReporter == null) {
            ServiceAdapterHub newDefinitionsReporter = new ServiceAdapterHub(18);
            component.mDefinitionsReporterInstance = newDefinitionsReporter;
            definitionsReporter = newDefinitionsReporter;
        }
        dependencyProviderImpl.definitionsReporter = definitionsReporter;

        DataStoreInMemoryCache dataStoreInMemoryCache = component.mLanguageSelectRepositoryInstance;
        if (dataStoreInMemoryCache == null) {
            // The language select repository slot gets a DataStoreInMemoryCache, which is stored
            // on the component and reused across results.
            dataStoreInMemoryCache = new DataStoreInMemoryCache(1);
            component.mLanguageSelectRepositoryInstance = dataStoreInMemoryCache;
        }
        dependencyProviderImpl.languageSelectRepository = dataStoreInMemoryCache;

        OcrResultProcessorNewTextImpl ocrResultProcessorNewTextImpl = component.mOcrResultProcessorInstance;
        if (ocrResultProcessorNewTextImpl == null) {
            // The hyphenator is cached on its own field, but it is looked up only while the result
            // processor is missing. A processor already cached keeps the hyphenator it was built
            // with.
            HyphenatorImpl hyphenatorImpl = component.mHyphenatorInstance;
            if (hyphenatorImpl == null) {
                Context context4 = component.cacheContext();
                hyphenatorImpl = new HyphenatorImpl(context4);
                component.mHyphenatorInstance = hyphenatorImpl;
            }
            MtUiFontHelper cacheMtUiFontHelper5 = component.cacheMtUiFontHelper();
            ocrResultProcessorNewTextImpl = new OcrResultProcessorNewTextImpl(hyphenatorImpl, cacheMtUiFontHelper5);
            component.mOcrResultProcessorInstance = ocrResultProcessorNewTextImpl;
        }
        dependencyProviderImpl.ocrResultProcessor = ocrResultProcessorNewTextImpl;

        // Both internal providers wrap the component itself and differ only in their second
        // argument. They are built anew on every result and are not cached.
        providerImpl = new ru.yandex.searchplugin.translate.dagger.TranslateProviderImpl(component, 0, 13);
        dependencyProviderImpl.ocrNavigationInternal = providerImpl;

        OcrNavigationImpl ocrNavigationImpl = component.mOcrNavigationInstance;
        if (ocrNavigationImpl == null) {
            TranslateOcrController translateOcrController = component.cacheTranslateOcrController();
            OcrNavigationImpl newOcrNavigation = new OcrNavigationImpl(translateOcrController);
            component.mOcrNavigationInstance = newOcrNavigation;
            ocrNavigationImpl = newOcrNavigation;
        }
        // The navigation is wrapped twice, in Optional and then in ExternalOptional, before it
        // fills the external navigation slot. That slot is separate from the internal one set at
        // 366.
        Optional optional = new Optional(ocrNavigationImpl);
        dependencyProviderImpl.ocrNavigationExternal = new ExternalOptional(optional);

        providerImpl = new ru.yandex.searchplugin.translate.dagger.TranslateProviderImpl(component, 1, 13);
        dependencyProviderImpl.ocrImagePathProviderInternal = providerImpl;

        OcrImagePathProviderImpl ocrImagePathProviderImpl = component.mOcrImagePathProviderInstance;
        if (ocrImagePathProviderImpl == null) {
            // The image path provider is built from the component's view state accessor. It is
            // cached after first use, so it keeps the view state object it was built with.
            TranslateViewState cacheTranslateViewState = component.cacheTranslateViewState();
            OcrImagePathProviderImpl newOcrImagePathProvider = new OcrImagePathProviderImpl(cacheTranslateViewState);
            component.mOcrImagePathProviderInstance = newOcrImagePathProvider;
            ocrImagePathProviderImpl = newOcrImagePathProvider;
        }
        Optional optional2 = new Optional(ocrImagePathProviderImpl);
        dependencyProviderImpl.ocrImagePathProviderExternal = new ExternalOptional(optional2);

        dependencyProviderImpl.translateSpeechProvider = component.cacheTranslateSpeechProvider();

        // The activity for the new OCR view is taken from the view, not from component.mActivity.
        FragmentActivity activity = translateViewImpl.activity;
        TranslateOcrViewImpl translateOcrViewImpl = new TranslateOcrViewImpl(activity);
        // The provider is handed over before attachView, so the OCR view already holds every
        // dependency when it enters the container.
        translateOcrViewImpl.setOcrDependencyProvider(dependencyProviderImpl);
        // A new TranslateOcrViewImpl is attached on every result. Nothing here detaches a view
        // left from an earlier result.
        translateViewImpl.requireFragmentContainer().attachView(translateOcrViewImpl);
    }
}
