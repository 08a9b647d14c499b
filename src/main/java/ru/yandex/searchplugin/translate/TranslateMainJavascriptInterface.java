/*
 * Exposes translate actions to page JavaScript through a WebView bridge and hands each call to one
 * of four controllers passed into the constructor. Calls that only answer a question (camera
 * availability, language support) run at once on the calling bridge thread and return a boolean.
 * Calls that change UI, navigation or camera state are wrapped in a runnable and queued with
 * TranslateUtils.postToUiThread, so they return to JavaScript before the work runs. The largest
 * path, startRealtimeOcr, copies the requested languages and flags into the view state, then
 * builds a camera view and fills it with dependencies. Each dependency is created on first use and
 * cached on the translate component.
 */
package ru.yandex.searchplugin.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import androidx.credentials.CredentialManagerImpl;
import androidx.datastore.core.DataStoreInMemoryCache;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;
import androidx.room.util.DBUtilApp;

import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrSettingsImpl;
import com.yandex.auth.browser.launcher.TranslateAuthLauncher;
import com.yandex.auth.browser.launcher.di.PassportDependencies;
import com.yandex.auth.browser.launcher.di.PassportDependenciesProvider;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.browser.tabs.translate.TranslateTabAppProvider;
import com.yandex.browser.tabs.translate.TranslateTabController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import ru.yandex.mt.translate.dialog.mode.langs.DialogLangsValidator;

import org.jetbrains.annotations.NotNull;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;
import ru.yandex.mt.camera.CameraManagerFactoryAdapter;
import ru.yandex.mt.camera.MtCameraView$$ExternalSyntheticLambda0;
import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;
import ru.yandex.mt.translate.ocr.OcrResultDrawerNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrSettingsImpl;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraOpenConfig;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraImageConverterImpl;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.translate.controllers.TranslateCameraControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController;
import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrController;
import ru.yandex.searchplugin.translate.controllers.TranslateOcrControllerImpl;
import ru.yandex.searchplugin.translate.dagger.TranslateModule;
import ru.yandex.searchplugin.translate.dagger.TranslateModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.translate.dagger.TranslateProviderImpl;
import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateComponent;
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;
import ru.yandex.searchplugin.translate.searchapp.TranslateAuthLauncherImpl;
import ru.yandex.searchplugin.translate.views.TranslateCameraViewImpl;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.weatherlib.graphql.model.location.Location;

public final class TranslateMainJavascriptInterface {
    /**
     * The four controllers are set once in the constructor and never reassigned; the class holds
     * no other state of its own.
     */
    public final TranslateControllerImpl translateController;
    public final TranslateOcrController translateOcrController;
    public final TranslateCameraControllerImpl translateCameraController;
    public final TranslateDialogController translateDialogController;

    public TranslateMainJavascriptInterface(TranslateControllerImpl translateController, TranslateOcrController translateOcrController, TranslateCameraControllerImpl translateCameraController, TranslateDialogController translateDialogController) {
        this.translateController = translateController;
        this.translateOcrController = translateOcrController;
        this.translateCameraController = translateCameraController;
        this.translateDialogController = translateDialogController;
    }

    /**
     * Queued rather than run directly because closing a tab touches the tab controller, which the
     * bridge thread should not do.
     */
    @JavascriptInterface
    public final void closeView() {
        TranslateUtils.postToUiThread(() -> {
            // Reaches the tab controller through the translate controller's view and host UI
            // controller and asks it to close as if the close button had been pressed.
            translateController.view.translateHostUiController.tabController.requestClose(CloseTabParams.closeButton());
        });
    }

    /**
     * Queues an MtCameraView$$ExternalSyntheticLambda0 built from this interface and the value 9;
     * what that runnable does is defined in its own class.
     */
    @JavascriptInterface
    public final void collapseBottomBar() {
        TranslateUtils.postToUiThread(new MtCameraView$$ExternalSyntheticLambda0(this, 9));
    }

    /**
     * The work runs in a PlusObserverRunnable built from translateController and the value 26,
     * queued to the UI thread.
     */
    @JavascriptInterface
    public final void createShortcut() {
        String[] microphonePermissions = TranslateUtils.PERMISSIONS_MICROPHONE;
        TranslateUtils.postToUiThread(new PlusObserverRunnable(translateController, 26));
    }

    /**
     * Queues the same kind of runnable, with the same arguments, as collapseBottomBar.
     */
    @JavascriptInterface
    public final void expandBottomBar() {
        TranslateUtils.postToUiThread(new MtCameraView$$ExternalSyntheticLambda0(this, 9));
    }

    /**
     * Answered synchronously from the camera controller's provider so the page gets the value
     * directly as the call's return value.
     */
    @JavascriptInterface
    public final boolean isCameraAvailable() {
        return translateCameraController.cameraProvider.isAvailable();
    }

    /**
     * Both languages must pass the dialog validator; the && stops early, so targetLang is not
     * checked when sourceLang already fails.
     */
    @JavascriptInterface
    public final boolean isDialogAvailable(@NotNull String sourceLang, @NotNull String targetLang) {
        DialogLangsValidator dialogLangsValidator = ((TranslateDialogControllerImpl) translateDialogController).dialogLangsValidator;
        return dialogLangsValidator.isValidLang(sourceLang) && dialogLangsValidator.isValidLang(targetLang);
    }

    /**
     * Recognition uses two different validators: the source must be a language the OCR validator
     * accepts, while the target only has to pass the translation validator. For example, a source
     * that can be translated but not recognized still returns false.
     */
    @JavascriptInterface
    public final boolean isRecognitionAvailable(@NotNull String sourceLang, @NotNull String targetLang) {
        TranslateOcrControllerImpl translateOcrController = (TranslateOcrControllerImpl) this.translateOcrController;
        return translateOcrController.ocrLangValidator.isValidLang(sourceLang) && translateOcrController.translateLangValidator.isValidLang(targetLang);
    }

    /**
     * Starts sign-in only when the auth provider's listener offers passport dependencies that
     * supply a launcher; in any other case the posted runnable does nothing.
     */
    @JavascriptInterface
    public final void openAuthDialog(@NotNull String sourceLang, @NotNull String targetLang) {
        TranslateUtils.postToUiThread(() -> {
            // The listener is cast to FragmentActivity unconditionally, so a listener of another
            // type throws ClassCastException inside the posted runnable rather than back in
            // JavaScript.
            FragmentActivity listener = (FragmentActivity) translateController.translateAuthProvider.listener;
            PassportDependenciesProvider provider;
            // An activity that does not implement PassportDependenciesProvider leaves provider
            // null, which in turn leaves launcher null below.
            if (listener instanceof PassportDependenciesProvider) {
                provider = (PassportDependenciesProvider) listener;
            } else {
                provider = null;
            }
            TranslateAuthLauncher launcher = null;
            // Each step can come back null (no provider, no dependencies), and each null is
            // checked before the next call is made.
            if (provider != null) {
                PassportDependencies passportDependencies = provider.getPassportDependencies();
                if (passportDependencies != null) {
                    launcher = passportDependencies.getTranslateAuthLauncher();
                }
            }
            if (!DBUtilApp.assertsAreIgnored() && launcher == null) {
                listener.getClass();
            }
            // The launcher is cast to TranslateAuthLauncherImpl and given targetLang first and
            // sourceLang second; swapping these arguments would exchange the languages the sign-in
            // flow receives.
            if (launcher != null) {
                ((TranslateAuthLauncherImpl) launcher).launchTranslateAuth(targetLang, sourceLang);
            }
        });
    }

    /**
     * Writes the languages into the dialog controller's shared view state before starting the
     * dialog, so startDialog reads the values from this call and not from an earlier one.
     */
    @JavascriptInterface
    public final void openDialogView(@NotNull String sourceLang, @NotNull String targetLang) {
        TranslateUtils.postToUiThread(() -> {
            TranslateDialogControllerImpl translateDialogController = (TranslateDialogControllerImpl) this.translateDialogController;
            TranslateViewState viewState = translateDialogController.viewState;
            viewState.sourceLang = sourceLang;
            viewState.targetLang = targetLang;
            translateDialogController.dialogView.startDialog();
        });
    }

    /**
     * Reloads by asking the translate controller to load its translate URI again; nothing is
     * cached here, so each call triggers a fresh load.
     */
    @JavascriptInterface
    public final void reloadView() {
        TranslateUtils.postToUiThread(() -> {
            translateController.loadTranslateUri();
        });
    }

    /**
     * The url string from JavaScript is passed unchanged, together with the app provider's
     * activity, to DaggerKt.shareUrl.
     */
    @JavascriptInterface
    public final void shareUrl(@NotNull String url) {
        TranslateUtils.postToUiThread(() -> {
            DaggerKt.shareUrl(translateController.translateAppProvider.activity, url);
        });
    }

    /**
     * The OCR controller registers itself as the camera provider's listener before the camera
     * starts, so results from this start reach that controller. Doing it the other way round could
     * deliver early callbacks to a previous listener.
     */
    @JavascriptInterface
    public final void startCamera(@NotNull String lang) {
        TranslateUtils.postToUiThread(() -> {
            TranslateOcrControllerImpl translateOcrController = (TranslateOcrControllerImpl) this.translateOcrController;
            TranslateCameraProvider translateCameraProvider = translateOcrController.translateCameraProvider;
            translateCameraProvider.setTranslateCameraListener(translateOcrController);
            translateCameraProvider.startCamera(lang);
        });
    }

    /**
     * Runs wholly inside one posted runnable: it updates view state, builds a
     * TranslateCameraViewImpl for the view's activity, fills it through its setters, and attaches
     * it last. The view is therefore attached only once every dependency has been set.
     */
    @JavascriptInterface
    public final void startRealtimeOcr(@NotNull String sourceLang, @NotNull String targetLang, boolean langDetectEnabled, boolean imageAutoRotateEnabled) {
        TranslateUtils.postToUiThread(() -> {
            TranslateViewImpl view = translateCameraController.view;
            // The four parameters are written into the view state before the camera view exists,
            // so the view state already holds this call's languages and flags when the view is
            // built.
            view.getTranslateViewState().sourceLang = sourceLang;
            view.getTranslateViewState().targetLang = targetLang;
            view.getTranslateViewState().langDetectEnabled = langDetectEnabled;
            view.getTranslateViewState().imageAutoRotateEnabled = imageAutoRotateEnabled;
            TranslateCameraViewImpl cameraView = new TranslateCameraViewImpl(view.activity);
            // Each block below follows one pattern: read a cached field on the component, create
            // the object if the field is null, store it back, and then hand it to the camera view.
            // The first call builds each object, and later calls reuse the same instance. For
            // example, a second startRealtimeOcr passes the same OcrSettingsImpl to a new camera
            // view.
            Yatagan$TranslateComponent translateComponent = view.translateComponent;
            TranslateOcrConfig mTranslateOcrConfigInstance = translateComponent.mTranslateOcrConfigInstance;
            if (mTranslateOcrConfigInstance == null) {
                mTranslateOcrConfigInstance = new TranslateOcrConfig();
                translateComponent.mTranslateOcrConfigInstance = mTranslateOcrConfigInstance;
            }
            cameraView.setConfig(mTranslateOcrConfigInstance);
            // The lifecycle and, further down, the lang controller, offline provider and theme
            // provider come from the component's own fields or cache methods with no null check
            // here.
            cameraView.setLifecycle(translateComponent.mLifecycle);
            OcrSettingsImpl mOcrSettingsInstance = translateComponent.mOcrSettingsInstance;
            if (mOcrSettingsInstance == null) {
                // OCR settings are built on top of the component's cached translate settings
                // provider.
                TranslateSettingsProviderImpl settingsProvider = translateComponent.cacheTranslateSettingsProvider();
                mOcrSettingsInstance = translateComponent.mOcrSettingsInstance = new OcrSettingsImpl(settingsProvider);
            }
            cameraView.setOcrSettings(mOcrSettingsInstance);
            // The result drawer needs both the cached context and the cached font helper.
            OcrResultDrawerNewTextImpl mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance = translateComponent.mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance;
            if (mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance == null) {
                Context context = translateComponent.cacheContext();
                MtUiFontHelper helper = translateComponent.cacheMtUiFontHelper();
                mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance = translateComponent.mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance = new OcrResultDrawerNewTextImpl(context, helper);
            }
            cameraView.setOcrResultDrawer(mJavaxInjectNamedValueTRANSLATEOCRRESULTDRAWERCAMERAOcrResultDrawerInstance);
            // Camera navigation is a Location built from the camera controller and the value 10.
            // If the component has no camera controller yet, one is built first from the translate
            // view, the host's app and camera providers, and the cached event dispatcher, and it
            // is stored on the component too.
            Location mCameraNavigationInstance = translateComponent.mCameraNavigationInstance;
            if (mCameraNavigationInstance == null) {
                TranslateCameraControllerImpl mTranslateCameraControllerInstance = translateComponent.mTranslateCameraControllerInstance;
                if (mTranslateCameraControllerInstance == null) {
                    TranslateViewImpl mTranslateView = translateComponent.mTranslateView;
                    TranslateTabController mTranslateProviderHost = translateComponent.mTranslateProviderHost;
                    TranslateTabAppProvider mTranslateAppProvider = mTranslateProviderHost.mTranslateAppProvider;
                    TranslateCameraProvider mTranslateCameraProvider = mTranslateProviderHost.mTranslateCameraProvider;
                    AccountUserInfo eventDispatcher = translateComponent.cacheTranslateEventDispatcher();
                    mTranslateCameraControllerInstance = translateComponent.mTranslateCameraControllerInstance = new TranslateCameraControllerImpl(mTranslateView, mTranslateAppProvider, mTranslateCameraProvider, eventDispatcher);
                }
                mCameraNavigationInstance = translateComponent.mCameraNavigationInstance = new Location(mTranslateCameraControllerInstance, 10);
            }
            cameraView.setCameraNavigation(mCameraNavigationInstance);
            CameraOpenConfig mCameraOpenConfigInstance = translateComponent.mCameraOpenConfigInstance;
            if (mCameraOpenConfigInstance == null) {
                mCameraOpenConfigInstance = new CameraOpenConfig();
                translateComponent.mCameraOpenConfigInstance = mCameraOpenConfigInstance;
            }
            cameraView.setCameraOpenConfig(mCameraOpenConfigInstance);
            cameraView.setOcrLangController(translateComponent.cacheOcrLangController());
            // The permission manager is created from the component's activity, not from the
            // context used elsewhere.
            PermissionManagerImpl mPermissionManagerInstance = translateComponent.mPermissionManagerInstance;
            if (mPermissionManagerInstance == null) {
                mPermissionManagerInstance = PermissionManagerImpl.create(translateComponent.mActivity);
                translateComponent.mPermissionManagerInstance = mPermissionManagerInstance;
            }
            cameraView.setPermissionManager(mPermissionManagerInstance);
            // The realtime OCR logger wraps the cached UnifiedLogger, with 0 as its second
            // argument.
            RealtimeOcrLoggerImpl mRealtimeOcrLoggerInstance = translateComponent.mRealtimeOcrLoggerInstance;
            if (mRealtimeOcrLoggerInstance == null) {
                UnifiedLogger logger = translateComponent.cacheUnifiedLogger();
                mRealtimeOcrLoggerInstance = translateComponent.mRealtimeOcrLoggerInstance = new RealtimeOcrLoggerImpl(logger, 0);
            }
            cameraView.setRealtimeOcrLogger(mRealtimeOcrLoggerInstance);
            RealtimeOcrSettingsImpl mRealtimeOcrSettingsInstance = translateComponent.mRealtimeOcrSettingsInstance;
            if (mRealtimeOcrSettingsInstance == null) {
                // Realtime OCR settings need SharedPreferences, which are also created lazily via
                // TranslateModule.provideSharedPreferences and stored on the component for other
                // users.
                SharedPreferences mSharedPreferencesInstance = translateComponent.mSharedPreferencesInstance;
                if (mSharedPreferencesInstance == null) {
                    mSharedPreferencesInstance = TranslateModule.provideSharedPreferences(translateComponent.cacheContext());
                    translateComponent.mSharedPreferencesInstance = mSharedPreferencesInstance;
                }
                mRealtimeOcrSettingsInstance = translateComponent.mRealtimeOcrSettingsInstance = new RealtimeOcrSettingsImpl(mSharedPreferencesInstance);
            }
            cameraView.setRealtimeOcrSettings(mRealtimeOcrSettingsInstance);
            CameraImageConverterImpl mCameraImageConverterInstance = translateComponent.mCameraImageConverterInstance;
            if (mCameraImageConverterInstance == null) {
                Context context = translateComponent.cacheContext();
                // The file URI provider takes the context and a second argument that
                // Fragment$5$$ExternalSyntheticOutline0.m builds from the context, a new
                // StringBuilder and the ".TranslateFileProvider" suffix. It is cached on its own
                // field, so it survives even when the converter is rebuilt.
                FileUriProviderImpl mFileUriProviderInstance = translateComponent.mFileUriProviderInstance;
                if (mFileUriProviderInstance == null) {
                    Context context1 = translateComponent.cacheContext();
                    mFileUriProviderInstance = translateComponent.mFileUriProviderInstance = new FileUriProviderImpl(context1, Fragment$5$$ExternalSyntheticOutline0.m(context1, new StringBuilder(), ".TranslateFileProvider"));
                }
                // The image converter works in the context's cache directory and uses the file URI
                // provider.
                mCameraImageConverterInstance = translateComponent.mCameraImageConverterInstance = new CameraImageConverterImpl(context.getCacheDir(), mFileUriProviderInstance);
            }
            cameraView.setCameraImageConverter(mCameraImageConverterInstance);
            CameraManagerFactoryAdapter mFactoryCameraManagerInstance = translateComponent.mFactoryCameraManagerInstance;
            if (mFactoryCameraManagerInstance == null) {
                Context context = translateComponent.cacheContext();
                UnifiedLogger logger = translateComponent.cacheUnifiedLogger();
                // Camera errors are routed through MordaHandlers, built with 15, the cached logger
                // and the "translate_camera_error" tag, and then wrapped in a SharedCallbackHolder
                // and a CameraManagerFactoryAdapter with mode 0.
                MordaHandlers handlers = new MordaHandlers(15, logger, "translate_camera_error");
                SharedCallbackHolder sharedCallbackHolder = new SharedCallbackHolder(context, handlers);
                mFactoryCameraManagerInstance = new CameraManagerFactoryAdapter(sharedCallbackHolder, 0);
                translateComponent.mFactoryCameraManagerInstance = mFactoryCameraManagerInstance;
            }
            cameraView.setCameraManagerFactory(mFactoryCameraManagerInstance);
            TranslateModule$$ExternalSyntheticLambda1 mFactoryCameraPreviewInstance = translateComponent.mFactoryCameraPreviewInstance;
            if (mFactoryCameraPreviewInstance == null) {
                TranslateViewImpl$translateComponent$1 mRealtimeOcrViewProvider = translateComponent.mRealtimeOcrViewProvider;
                // The preview factory wraps the component's realtime OCR view provider with the
                // value 2.
                mFactoryCameraPreviewInstance = translateComponent.mFactoryCameraPreviewInstance = new TranslateModule$$ExternalSyntheticLambda1(mRealtimeOcrViewProvider, 2);
            }
            cameraView.setCameraPreviewFactory(mFactoryCameraPreviewInstance);
            CredentialManagerImpl mRealtimeOcrUpdateVerifierInstance = translateComponent.mRealtimeOcrUpdateVerifierInstance;
            if (mRealtimeOcrUpdateVerifierInstance == null) {
                Context context = translateComponent.cacheContext();
                // The update verifier is a CredentialManagerImpl built from the cached context
                // with false.
                mRealtimeOcrUpdateVerifierInstance = translateComponent.mRealtimeOcrUpdateVerifierInstance = new CredentialManagerImpl(context, false);
            }
            cameraView.setComponentUpdateVerifier(mRealtimeOcrUpdateVerifierInstance);
            cameraView.setTranslateOfflineProvider(translateComponent.cacheTranslateOfflineProvider());
            CameraManagerFactoryAdapter mFactoryRealtimeOcrTrackerSessionInstance = translateComponent.mFactoryRealtimeOcrTrackerSessionInstance;
            if (mFactoryRealtimeOcrTrackerSessionInstance == null) {
                // The tracker session factory reuses CameraManagerFactoryAdapter, this time with
                // mode 2, around a TranslateProviderImpl bound to the component with the values 2
                // and 13.
                Yatagan$FeedSdkComponent$ProviderImpl feedSdkProvider = new TranslateProviderImpl(translateComponent, 2, 13);
                mFactoryRealtimeOcrTrackerSessionInstance = translateComponent.mFactoryRealtimeOcrTrackerSessionInstance = new CameraManagerFactoryAdapter(feedSdkProvider, 2);
            }
            cameraView.setRealtimeOcrTrackerSessionFactory(mFactoryRealtimeOcrTrackerSessionInstance);
            cameraView.setTranslateThemeProvider(translateComponent.cacheTranslateThemeProvider());
            DataStoreInMemoryCache mLanguageSelectRepositoryInstance = translateComponent.mLanguageSelectRepositoryInstance;
            if (mLanguageSelectRepositoryInstance == null) {
                // The language select repository is a DataStoreInMemoryCache created with 1 and
                // kept on the component, so every later camera view shares it.
                mLanguageSelectRepositoryInstance = new DataStoreInMemoryCache(1);
                translateComponent.mLanguageSelectRepositoryInstance = mLanguageSelectRepositoryInstance;
            }
            cameraView.setLanguageSelectRepository(mLanguageSelectRepositoryInstance);
            // requireFragmentContainer is called only after all setters have run, and the fully
            // configured view is attached to it.
            view.requireFragmentContainer().attachView(cameraView);
        });
    }

    /**
     * Forwards sourceLang, targetLang and both flags to startRealtimeOcr, so it queues the same UI
     * work and returns at once; ocrLang is not passed on.
     */
    @JavascriptInterface
    public final void startRecognition(@NotNull String sourceLang, @NotNull String targetLang, @NotNull String ocrLang, boolean langDetectEnabled, boolean imageAutoRotateEnabled) {
        startRealtimeOcr(sourceLang, targetLang, langDetectEnabled, imageAutoRotateEnabled);
    }
}
