/*
 * Builds one of five unrelated objects behind a single Dagger factory type: the int classId picks
 * which one, and the twelve provider slots hold whatever that product needs. Each constructor
 * fixes classId (or takes it from the caller) and stores its arguments in a slot layout that the
 * matching get() branch expects. get() switches on classId, reads the slots in that branch's order
 * and casts each value to the type that branch needs. The slot names fit only the SlothSlab
 * branch, and the other branches reuse the same slots by position. Every get() call constructs a
 * new object.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.FileInfoLiveData;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.data.FileInfoDataSource;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.AttachGalleryController;
import com.yandex.attachments.chooser.AttachLayoutController;
import com.yandex.attachments.chooser.AttachViewPresenter;
import com.yandex.attachments.chooser.OnAttachListener;
import com.yandex.attachments.chooser.camera.AttachCameraController;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.attachments.common.LoaderController;
import com.yandex.attachments.common.pager.GalleryBrick;
import com.yandex.div.storage.DivDataRepositoryImpl;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.core.ContentReceivedNotifier;
import com.yandex.divpro.core.CyclicErrorsCatcher;
import com.yandex.divpro.divkit.DivParser;
import com.yandex.divpro.repository.ConditionsChecker;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.ScreensDownloader;
import com.yandex.divpro.repository.ScreensRepository;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate;
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies_GetActivityFactory;
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.freeze.MultimodalInputViewController;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkResultsViewController;
import com.yandex.smartcamera.search2.freeze.search.SearchResultsViewController;
import com.yandex.smartcamera.search2.freeze.text.TextResultsViewController;
import com.yandex.smartcamera.search2.freeze.view.ComplimentsPromoViewController;
import com.yandex.smartcamera.search2.freeze.view.ResultsViewController;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import ru.talnetro.webview.WebViewSslErrorHandler;
import ru.rustore.sdk.pushclient.util.d;

/**
 * Implements the raw Factory type, so get() returns Object and callers cast the result to the
 * class that their classId produces.
 */
public final class SlothSlab_Factory implements Factory {
    /**
     * Set by every constructor and read only by get(): the second constructor sets 0, the third 4,
     * the fourth 3, and the first takes it from its int argument. get() has cases only for 0 to 3,
     * so 4 and any other value go to the default branch.
     */
    public final int classId;
    /**
     * All twelve slots are final and assigned exactly once, in a constructor. Their declared types
     * only limit what the constructors may store, and each get() branch re-casts the slot to the
     * provider kind and value type it needs.
     */
    public final Provider activityProvider;
    public final Provider uiControllerProvider;
    public final Provider stringRepositoryProvider;
    public final dagger.internal.Provider wishConsumerProvider;
    public final Provider reporterProvider;
    public final dagger.internal.Provider debugInformationDelegateProvider;
    public final dagger.internal.Provider errorProcessorProvider;
    public final dagger.internal.Provider networkStatusProvider;
    public final dagger.internal.Provider applicationDetailsProvider;
    public final dagger.internal.Provider slothWebViewSettingsProvider;
    public final dagger.internal.Provider webViewSslErrorHandlerProvider;
    public final dagger.internal.Provider slothUrlProvider;

    /**
     * classId is taken from the caller. The first parameter lands in activityProvider and the next
     * one in wishConsumerProvider, so slot order differs from parameter order. For case 1 or 2,
     * every slot that get() reads through InstanceFactory must hold an InstanceFactory, even where the
     * parameter type is wider, or get() throws ClassCastException.
     */
    public SlothSlab_Factory(InstanceFactory instanceFactory, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, dagger.internal.Provider provider9, InstanceFactory instanceFactory2, InstanceFactory instanceFactory3, int i) {
        // The id is not range-checked. A value outside 0 to 3 sends get() to the default branch,
        // which reads the first three slots through InstanceFactory.
        this.classId = i;
        this.activityProvider = instanceFactory;
        this.wishConsumerProvider = provider;
        this.uiControllerProvider = provider2;
        this.stringRepositoryProvider = provider3;
        this.reporterProvider = provider4;
        this.debugInformationDelegateProvider = provider5;
        this.errorProcessorProvider = provider6;
        this.networkStatusProvider = provider7;
        this.applicationDetailsProvider = provider8;
        this.slothWebViewSettingsProvider = provider9;
        this.webViewSslErrorHandlerProvider = instanceFactory2;
        this.slothUrlProvider = instanceFactory3;
    }

    /**
     * Fixed to id 0, and each parameter goes into the slot of the same name. The concrete factory
     * parameter types are narrower than the slots, but case 0 reads every slot through a plain
     * get(), so any Provider would work there.
     */
    public SlothSlab_Factory(Provider activityProvider, Provider uiControllerProvider, Provider stringRepositoryProvider, dagger.internal.Provider wishConsumerProvider, SlothUiDependencies_GetActivityFactory debugInformationDelegateProvider, SlothUiController_Factory errorProcessorProvider, Provider reporterProvider, SlothUiDependencies_GetActivityFactory networkStatusProvider, SlothUiDependencies_GetActivityFactory applicationDetailsProvider, SlothUiDependencies_GetActivityFactory slothWebViewSettingsProvider, SlothUiDependencies_GetActivityFactory webViewSslErrorHandlerProvider, SlothUiDependencies_GetActivityFactory slothUrlProvider) {
        this.classId = 0;
        this.activityProvider = activityProvider;
        this.uiControllerProvider = uiControllerProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.wishConsumerProvider = wishConsumerProvider;
        this.debugInformationDelegateProvider = debugInformationDelegateProvider;
        this.errorProcessorProvider = errorProcessorProvider;
        this.reporterProvider = reporterProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.slothWebViewSettingsProvider = slothWebViewSettingsProvider;
        this.webViewSslErrorHandlerProvider = webViewSslErrorHandlerProvider;
        this.slothUrlProvider = slothUrlProvider;
    }

    /**
     * classId 4 has no case of its own and is served by the default branch. The three leading
     * slots are read through InstanceFactory there, so they must stay InstanceFactory objects.
     */
    public SlothSlab_Factory(InstanceFactory instanceFactory, InstanceFactory instanceFactory2, InstanceFactory instanceFactory3, DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider logsProviderProvider, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, InstanceFactory instanceFactory4, dagger.internal.Provider provider6, InstanceFactory instanceFactory5) {
        this.classId = 4;
        this.activityProvider = instanceFactory;
        this.uiControllerProvider = instanceFactory2;
        this.stringRepositoryProvider = instanceFactory3;
        // This slot holds the logs provider, and the default branch reads it with a plain get()
        // cast to ThemeProvider.
        this.wishConsumerProvider = logsProviderProvider;
        // The default branch casts this slot to dagger.internal.Provider, and the argument stored
        // here is declared as that type.
        this.reporterProvider = provider;
        this.debugInformationDelegateProvider = provider2;
        this.errorProcessorProvider = provider3;
        this.networkStatusProvider = provider4;
        this.applicationDetailsProvider = provider5;
        this.slothWebViewSettingsProvider = instanceFactory4;
        this.webViewSslErrorHandlerProvider = provider6;
        this.slothUrlProvider = instanceFactory5;
    }

    /**
     * Fixed to id 3. The parameter order matches the argument order of the ScreensRepository call
     * in case 3: the downloader first, then the parser, the data repository and the scope, and the
     * slot behind the last parameter ends up as the final constructor argument. The first three
     * parameters are stored out of field order for that reason.
     */
    public SlothSlab_Factory(dagger.internal.Provider wishConsumerProvider, dagger.internal.Provider activityProvider, dagger.internal.Provider uiControllerProvider, InstanceFactory instanceFactory, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, InstanceFactory instanceFactory2, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7) {
        this.classId = 3;
        this.wishConsumerProvider = wishConsumerProvider;
        this.activityProvider = activityProvider;
        this.uiControllerProvider = uiControllerProvider;
        this.stringRepositoryProvider = instanceFactory;
        this.reporterProvider = provider;
        this.debugInformationDelegateProvider = provider2;
        this.errorProcessorProvider = provider3;
        this.networkStatusProvider = provider4;
        this.applicationDetailsProvider = instanceFactory2;
        this.slothWebViewSettingsProvider = provider5;
        this.webViewSslErrorHandlerProvider = provider6;
        this.slothUrlProvider = provider7;
    }

    /**
     * Each call runs the provider of almost every slot again. The exceptions are the three slots
     * that case 2 wraps in Lazy and the two slots that case 3 passes as providers. A slot holding
     * the wrong provider kind or value type fails with ClassCastException when its cast runs.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // The dispatch has four explicit cases, 0 to 3. Every other id, including 4, falls to
        // default.
        switch (this.classId) {
            case 0:
                Activity activity = (Activity) this.activityProvider.get();
                SlothUiController slothUiController = (SlothUiController) this.uiControllerProvider.get();
                // Built here rather than taken from a slot, so every SlothSlab gets its own
                // SlothJsApi. The QrJsApiModule below is built the same way.
                SlothJsApi slothJsApi = new SlothJsApi();
                SlothStringRepository slothStringRepository = (SlothStringRepository) this.stringRepositoryProvider.get();
                SlothWishConsumerWrapper slothWishConsumerWrapper = (SlothWishConsumerWrapper) this.wishConsumerProvider.get();
                SlothDebugInformationDelegate slothDebugInformationDelegate = (SlothDebugInformationDelegate) this.debugInformationDelegateProvider.get();
                d errorProcessor = (d) this.errorProcessorProvider.get();
                QrJsApiModule qrJsApiModule = new QrJsApiModule(14);
                // The reporter is read only after the error processor and the QrJsApiModule, so
                // any side effects of these providers happen in this written order.
                SlothUiReporter slothUiReporter = (SlothUiReporter) this.reporterProvider.get();
                SlothNetworkStatus slothNetworkStatus = (SlothNetworkStatus) this.networkStatusProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                SlothWebViewSettings slothWebViewSettings = (SlothWebViewSettings) this.slothWebViewSettingsProvider.get();
                // SlothSlab receives fourteen arguments: twelve from the slots and the two objects
                // created in this branch. The SSL handler and URL provider are read last, inline.
                return new SlothSlab(activity, slothUiController, slothJsApi, slothStringRepository, slothWishConsumerWrapper, slothDebugInformationDelegate, errorProcessor, qrJsApiModule, slothUiReporter, slothNetworkStatus, applicationDetailsProvider, slothWebViewSettings, (WebViewSslErrorHandler) this.webViewSslErrorHandlerProvider.get(), (SlothUrlProvider) this.slothUrlProvider.get());
            case 1:
                // InstanceFactory.get() returns the bound value itself, so reading it skips a
                // provider call. The cast requires this slot to be an InstanceFactory.
                Activity activity1 = (Activity) ((InstanceFactory) this.activityProvider).get();
                // Of the twelve slots, eight are read through InstanceFactory (the activity above
                // plus seven here), three through a plain get(), and the reporter slot through
                // dagger.internal.Provider. In this branch the slot named for the SSL handler
                // carries a String.
                return new AttachLayoutController(activity1, (AttachViewPresenter) this.wishConsumerProvider.get(), (FileInfoDataSource) ((InstanceFactory) this.uiControllerProvider).get(), (ImageManagerImpl) ((InstanceFactory) this.stringRepositoryProvider).get(), (AttachCameraController) ((dagger.internal.Provider) this.reporterProvider).get(), (AttachGalleryController) this.debugInformationDelegateProvider.get(), (ChooserPermissionManagerImpl) this.errorProcessorProvider.get(), (OnAttachListener) ((InstanceFactory) this.networkStatusProvider).get(), (ChooserConfig) ((InstanceFactory) this.applicationDetailsProvider).get(), (UiConfiguration) ((InstanceFactory) this.slothWebViewSettingsProvider).get(), (String) ((InstanceFactory) this.webViewSslErrorHandlerProvider).get(), (ForcedCropAspectRatio) ((InstanceFactory) this.slothUrlProvider).get());
            case 2:
                FragmentActivity fragmentActivity = (FragmentActivity) ((InstanceFactory) this.activityProvider).get();
                Metrica metrica = (Metrica) this.wishConsumerProvider.get();
                // Each get() call makes fresh DoubleCheck wrappers. Each Lazy calls its provider
                // only on its first get() and then caches that value, so the cache belongs to one
                // GalleryBrick and is not shared between factory calls.
                Lazy lazy = DoubleCheck.lazy((dagger.internal.Provider) this.uiControllerProvider);
                Lazy lazy2 = DoubleCheck.lazy((dagger.internal.Provider) this.stringRepositoryProvider);
                Lazy lazy3 = DoubleCheck.lazy((dagger.internal.Provider) this.reporterProvider);
                // Unlike case 1, this branch reads the debug-delegate slot through
                // InstanceFactory.
                ImageManagerImpl imageManagerImpl = (ImageManagerImpl) ((InstanceFactory) this.debugInformationDelegateProvider).get();
                FileInfo fileInfo = (FileInfo) this.errorProcessorProvider.get();
                // The three flag slots must yield Boolean objects. Unboxing a null from any of
                // them throws NullPointerException before the GalleryBrick is built.
                boolean booleanValue = ((Boolean) this.networkStatusProvider.get()).booleanValue();
                boolean booleanValue2 = ((Boolean) this.applicationDetailsProvider.get()).booleanValue();
                boolean booleanValue3 = ((Boolean) this.slothWebViewSettingsProvider.get()).booleanValue();
                return new GalleryBrick(fragmentActivity, metrica, lazy, lazy2, lazy3, imageManagerImpl, fileInfo, booleanValue, booleanValue2, booleanValue3, (FileInfoLiveData) ((InstanceFactory) this.webViewSslErrorHandlerProvider).get(), (LoaderController) ((InstanceFactory) this.slothUrlProvider).get());
            case 3:
                // The wish-consumer slot is read first because its value is the first
                // ScreensRepository argument. The activity, UI-controller, string-repository and
                // reporter slots are then read through dagger.internal.Provider.
                ScreensDownloader screensDownloader = (ScreensDownloader) this.wishConsumerProvider.get();
                DivParser divParser = (DivParser) ((dagger.internal.Provider) this.activityProvider).get();
                DivDataRepositoryImpl divDataRepositoryImpl = (DivDataRepositoryImpl) ((dagger.internal.Provider) this.uiControllerProvider).get();
                CoroutineScope coroutineScope = (CoroutineScope) ((dagger.internal.Provider) this.stringRepositoryProvider).get();
                ConditionsChecker conditionsChecker = (ConditionsChecker) ((dagger.internal.Provider) this.reporterProvider).get();
                ConditionsRepository conditionsRepository = (ConditionsRepository) this.debugInformationDelegateProvider.get();
                CyclicErrorsCatcher cyclicErrorsCatcher = (CyclicErrorsCatcher) this.errorProcessorProvider.get();
                DivProParams divProParams = (DivProParams) this.applicationDetailsProvider.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.slothWebViewSettingsProvider.get();
                ContentReceivedNotifier contentReceivedNotifier = (ContentReceivedNotifier) this.webViewSslErrorHandlerProvider.get();
                // The network-status and URL slots are handed over as providers, not values, so
                // ScreensRepository itself decides when, or whether, to call them.
                return new ScreensRepository(screensDownloader, divParser, divDataRepositoryImpl, coroutineScope, conditionsChecker, conditionsRepository, cyclicErrorsCatcher, this.networkStatusProvider, divProParams, coroutineDispatcher, contentReceivedNotifier, this.slothUrlProvider);
            default:
                // Reached for id 4 and for every unknown id. The first three slots are read
                // through InstanceFactory, the reporter slot through dagger.internal.Provider and
                // the other eight through a plain get(). A factory from the first constructor with
                // an out-of-range id reaches this branch, and its casts fail unless the three
                // leading slots hold InstanceFactory objects.
                return new ResultsViewController((Store) ((InstanceFactory) this.activityProvider).get(), (CoroutineScope) ((InstanceFactory) this.uiControllerProvider).get(), (FreezeResultsViewHolder) ((InstanceFactory) this.stringRepositoryProvider).get(), (ThemeProvider) this.wishConsumerProvider.get(), (SearchResultsViewController) ((dagger.internal.Provider) this.reporterProvider).get(), (TextResultsViewController) this.debugInformationDelegateProvider.get(), (HomeworkResultsViewController) this.errorProcessorProvider.get(), (ResultsFeedbackConditionController) this.networkStatusProvider.get(), (MultimodalInputViewController) this.applicationDetailsProvider.get(), (KeyboardController) this.slothWebViewSettingsProvider.get(), (ComplimentsPromoViewController) this.webViewSslErrorHandlerProvider.get(), (SearchV2ModeConfig) this.slothUrlProvider.get());
        }
    }
}
