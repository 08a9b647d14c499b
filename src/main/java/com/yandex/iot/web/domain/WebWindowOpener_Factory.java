/*
 * A Dagger Factory that serves as four unrelated factories, with classId choosing what get builds.
 * Value 0 builds a WebWindowOpener, 1 a CameraUiFacadeImplV2, 2 an AutomaticPromoControllerImpl,
 * and any other value a RealtimeFeature. The nine Provider fields are named after the
 * WebWindowOpener's dependencies, but in other branches the same slots carry other types, so each
 * field's meaning depends on classId. Each branch casts the provider results to the types it
 * expects, so the caller must pass the providers in the order the chosen branch reads them. A
 * wrong order fails with ClassCastException when get runs, not at construction.
 */
package com.yandex.iot.web.domain;

import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.iot.web.domain.url.ExternalBrowserController;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.iot.web.domain.url.WebSheetController;
import com.yandex.smartcam.ToolbarController;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider;
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.gallery.GalleryUiController;
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel;
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.promo.impl.AutomaticPromoControllerImpl;
import com.yandex.smartcamera.promo.impl.ExternalPromoRegistry;
import com.yandex.smartcamera.promo.impl.LocalConfigRepository;
import com.yandex.smartcamera.promo.impl.LocalPromoDivRepository;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.promo.impl.PromoSelectorImpl;
import com.yandex.smartcamera.promo.impl.PromoStorageImpl;
import com.yandex.smartcamera.search2.QrCodeHandler;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.data.AndroidDetectionRepository;
import com.yandex.smartcamera.search2.data.AndroidSearchRepository;
import com.yandex.smartcamera.search2.data.BarcodeDetectionRepository;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$TrackerComponentImpl;
import com.yandex.smartcamera.search2.realtime.AutomaticNodeSelectorV2;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;
import com.yandex.yazeka.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class WebWindowOpener_Factory implements Factory {
    /**
     * Seventh slot: a SuspendConsumer in branch 0, SmartCameraActiveModeIndicator in 1,
     * PromoSupportedFeaturesProviderImpl in 2, QrCodeHandler in the default branch.
     */
    public final Provider backToMainWindowConsumerProvider;
    /**
     * First slot: UiCoroutineScope in branch 0, SmartCameraScreenViewHolder in 1,
     * LocalConfigRepository in 2, and in the default branch a TrackingResultsView used only as a
     * Context source.
     */
    public final Provider coroutineScopeProvider;
    /**
     * Eighth slot: ExternalBrowserController, SmartCameraScreenControlsProviderImpl,
     * ExternalPromoRegistry or HistogramRecorder, in branch order 0, 1, 2, default.
     */
    public final Provider externalBrowserControllerProvider;
    public final Provider externalUrlHandlerProvider;
    /**
     * Fifth slot: UrlChecker in branch 0, MenuControllerImpl in 1, a plain CoroutineScope in 2,
     * BarcodeDetectionRepository in the default branch.
     */
    public final Provider urlCheckerProvider;
    /**
     * Ninth slot: UrlConfig, GalleryUiController, PromoDisplayDispatcher or SearchV2Analytics, in
     * branch order 0, 1, 2, default.
     */
    public final Provider urlConfigProvider;
    public final Provider urlDataFlowProvider;
    /**
     * Second slot: WebSheetController in branch 0, but in the default branch a tracker component
     * rather than a direct dependency.
     */
    public final Provider webSheetControllerProvider;
    public final Provider webWindowManagerProvider;
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    /**
     * Arguments are stored positionally: provider goes to the first slot, provider2 to the second,
     * and so on through provider9. classId is kept as given and read only in get.
     */
    public WebWindowOpener_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int classId) {
        this.classId = classId;
        this.coroutineScopeProvider = provider;
        this.webSheetControllerProvider = provider2;
        this.webWindowManagerProvider = provider3;
        this.urlDataFlowProvider = provider4;
        this.urlCheckerProvider = provider5;
        this.externalUrlHandlerProvider = provider6;
        this.backToMainWindowConsumerProvider = provider7;
        this.externalBrowserControllerProvider = provider8;
        this.urlConfigProvider = provider9;
    }

    @Override
    public final Object get() {
        // Only 0, 1 and 2 have their own case; any other value, negative ones included, builds a
        // RealtimeFeature.
        switch (this.classId) {
            case 0:
                UiCoroutineScope uiCoroutineScope = (UiCoroutineScope) this.coroutineScopeProvider.get();
                WebSheetController webSheetController = (WebSheetController) this.webSheetControllerProvider.get();
                WebWindowManager webWindowManager = (WebWindowManager) this.webWindowManagerProvider.get();
                // The flow object itself is passed on, not its current value.
                StateFlow stateFlow = (StateFlow) this.urlDataFlowProvider.get();
                UrlChecker urlChecker = (UrlChecker) this.urlCheckerProvider.get();
                IotExternalUrlHandler iotExternalUrlHandler = (IotExternalUrlHandler) this.externalUrlHandlerProvider.get();
                SuspendConsumer backToMainWindowConsumer = (SuspendConsumer) this.backToMainWindowConsumerProvider.get();
                ExternalBrowserController externalBrowserController = (ExternalBrowserController) this.externalBrowserControllerProvider.get();
                // The ninth provider is read inline as the last argument; Java evaluates arguments
                // left to right, so it is still fetched after the eight locals. Every branch asks
                // all its providers again and constructs a new object on each get.
                return new WebWindowOpener(uiCoroutineScope, webSheetController, webWindowManager, stateFlow, urlChecker, iotExternalUrlHandler, backToMainWindowConsumer, externalBrowserController, (UrlConfig) this.urlConfigProvider.get());
            case 1:
                SmartCameraScreenViewHolder smartCameraScreenViewHolder = (SmartCameraScreenViewHolder) this.coroutineScopeProvider.get();
                DefaultSmartCameraLogParamsProvider defaultSmartCameraLogParamsProvider = (DefaultSmartCameraLogParamsProvider) this.webSheetControllerProvider.get();
                ModeSwitcherViewModel modeSwitcherViewModel = (ModeSwitcherViewModel) this.webWindowManagerProvider.get();
                ToolbarController toolbarController = (ToolbarController) this.urlDataFlowProvider.get();
                MenuControllerImpl menuControllerImpl = (MenuControllerImpl) this.urlCheckerProvider.get();
                SmartCameraCameraPermissionController smartCameraCameraPermissionController = (SmartCameraCameraPermissionController) this.externalUrlHandlerProvider.get();
                SmartCameraActiveModeIndicator smartCameraActiveModeIndicator = (SmartCameraActiveModeIndicator) this.backToMainWindowConsumerProvider.get();
                SmartCameraScreenControlsProviderImpl smartCameraScreenControlsProviderImpl = (SmartCameraScreenControlsProviderImpl) this.externalBrowserControllerProvider.get();
                // Branch 1 feeds the nine slots, in order, straight into the camera UI facade's
                // constructor with no derived values.
                return new CameraUiFacadeImplV2(smartCameraScreenViewHolder, defaultSmartCameraLogParamsProvider, modeSwitcherViewModel, toolbarController, menuControllerImpl, smartCameraCameraPermissionController, smartCameraActiveModeIndicator, smartCameraScreenControlsProviderImpl, (GalleryUiController) this.urlConfigProvider.get());
            case 2:
                LocalConfigRepository localConfigRepository = (LocalConfigRepository) this.coroutineScopeProvider.get();
                LocalPromoDivRepository localPromoDivRepository = (LocalPromoDivRepository) this.webSheetControllerProvider.get();
                PromoSelectorImpl promoSelectorImpl = (PromoSelectorImpl) this.webWindowManagerProvider.get();
                SmartCameraScreenLogger smartCameraScreenLogger = (SmartCameraScreenLogger) this.urlDataFlowProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) this.urlCheckerProvider.get();
                PromoStorageImpl promoStorageImpl = (PromoStorageImpl) this.externalUrlHandlerProvider.get();
                PromoSupportedFeaturesProviderImpl promoSupportedFeaturesProviderImpl = (PromoSupportedFeaturesProviderImpl) this.backToMainWindowConsumerProvider.get();
                ExternalPromoRegistry externalPromoRegistry = (ExternalPromoRegistry) this.externalBrowserControllerProvider.get();
                // Branch 2 likewise maps the nine slots one to one onto the promo controller's
                // constructor.
                return new AutomaticPromoControllerImpl(localConfigRepository, localPromoDivRepository, promoSelectorImpl, smartCameraScreenLogger, coroutineScope, promoStorageImpl, promoSupportedFeaturesProviderImpl, externalPromoRegistry, (PromoDisplayDispatcher) this.urlConfigProvider.get());
            default:
                TrackingResultsView trackingResultsView = (TrackingResultsView) this.coroutineScopeProvider.get();
                // In the default branch this slot yields a component; its trackerFeatureProvider
                // is read below to obtain the TrackerFeature.
                DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent = (DaggerSearchV2ModeComponent$TrackerComponentImpl) this.webSheetControllerProvider.get();
                AndroidDetectionRepository androidDetectionRepository = (AndroidDetectionRepository) this.webWindowManagerProvider.get();
                AndroidSearchRepository androidSearchRepository = (AndroidSearchRepository) this.urlDataFlowProvider.get();
                BarcodeDetectionRepository barcodeDetectionRepository = (BarcodeDetectionRepository) this.urlCheckerProvider.get();
                AutomaticNodeSelectorV2 automaticNodeSelectorV2 = (AutomaticNodeSelectorV2) this.externalUrlHandlerProvider.get();
                QrCodeHandler qrCodeHandler = (QrCodeHandler) this.backToMainWindowConsumerProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) this.externalBrowserControllerProvider.get();
                SearchV2Analytics searchV2Analytics = (SearchV2Analytics) this.urlConfigProvider.get();
                // The TrackerFeature is fetched after all nine slot providers and becomes the
                // first RealtimeFeature argument, ahead of the repositories.
                TrackerFeature trackerFeature = (TrackerFeature) trackerComponent.trackerFeatureProvider.get();
                // The minimum code box size is not provided; on each get it is read from a
                // dimension resource through the tracking view's Context and passed as a float
                // between the node selector and the QR handler.
                return new RealtimeFeature(trackerFeature, androidDetectionRepository, androidSearchRepository, barcodeDetectionRepository, automaticNodeSelectorV2, ContextUtilsKt.getDimenFloat(trackingResultsView.getContext(), R.dimen.smartcamera_code_box_min_size), qrCodeHandler, histogramRecorder, searchV2Analytics);
        }
    }
}
