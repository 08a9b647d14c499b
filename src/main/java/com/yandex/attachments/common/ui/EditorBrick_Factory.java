/*
 * Builds one of three objects through a single provider-backed factory, chosen by classId: an
 * EditorBrick for case 0, a SmartCameraScreenModeHandler for case 1, and a SearchFeature for every
 * other value. Sixteen Provider fields are filled by one of two constructors: the first always
 * fixes classId to 0, while the second takes the id explicitly and lists the providers in a
 * different order. Each call to get() pulls fresh values from the providers in the order the
 * target constructor expects and passes them straight through, deriving only a few extra values
 * along the way. The field names fit case 0; in case 1 and the default case the same fields carry
 * unrelated dependencies.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.squareup.moshi.Moshi;
import com.yandex.attachments.base.FileInfoLiveData;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.common.AttachmentsHost;
import com.yandex.attachments.common.config.GalleryConfig;
import com.yandex.attachments.common.model.Payload;
import com.yandex.attachments.common.pager.ViewerController;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintBrick;
import com.yandex.attachments.common.ui.stickerspanel.StickersPanelBrick;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.di.ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1;
import com.yandex.smartcam.screen.mode.ModeDependenciesFactory;
import com.yandex.smartcam.screen.mode.ScreenV2CaptureButtonProvider;
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel;
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderHostControllerImpl;
import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.smartcamera.compliments.ComplimentsAnalytics;
import com.yandex.smartcamera.search2.QrCodeHandler;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.data.AliceDeeplinkHelper;
import com.yandex.smartcamera.search2.data.AndroidSearchRepository;
import com.yandex.smartcamera.search2.data.BarcodeDetectionRepository;
import com.yandex.smartcamera.search2.data.BarcodeSearchRepository;
import com.yandex.smartcamera.search2.data.UploadPictureToAliceRepository;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda3;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda4;
import com.yandex.smartcamera.search2.freeze.BitmapCropper;
import com.yandex.smartcamera.search2.freeze.search.ImageSearchMultimodalJsApiImpl;
import com.yandex.smartcamera.search2.freeze.search.SearchFeature;
import com.yandex.smartcamera.search2.freeze.search.SearchWebUrlMaker;
import com.yandex.smartcamera.search2.utils.HapticFeedbackPerformer;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.yazeka.R;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$buildFromIntent$1;

import yads.HomeworkRedirectToAliceConfig;

/**
 * Implements the dagger Factory contract: get() ends in a new expression on every path, so each
 * call returns a distinct object, and any reuse of one instance has to come from whatever provider
 * wraps this factory.
 */
public final class EditorBrick_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Named for case 0, where it supplies the Activity; case 1 reads it as a Set and the default
     * case as a BarcodeDetectionRepository. The same positional reuse holds for every field below,
     * so a field's name says nothing about its value outside case 0.
     */
    public final Provider activityProvider;
    public final Provider advancedCropBrickProvider;
    public final Provider attachmentsHostSpecProvider;
    public final Provider auxButtonProvider;
    public final Provider cropScreenBrickProvider;
    public final Provider fileInfoLiveDataProvider;
    public final Provider fingerPaintBrickProvider;
    public final Provider forcedCropAspectRationProvider;
    public final Provider galleryConfigProvider;
    public final Provider imageManagerProvider;
    /**
     * In case 0 this provider and useAdvancedCropProvider must yield a Boolean, because get()
     * unboxes the value straight away.
     */
    public final Provider isFromGalleryProvider;
    public final Provider metricaProvider;
    public final Provider stickersPanelBrickProvider;
    public final Provider uiConfigurationProvider;
    public final Provider useAdvancedCropProvider;
    public final Provider viewerControllerProvider;

    /**
     * Wires case 0 only. Six parameters are typed InstanceFactory, so the casts back to
     * InstanceFactory in case 0 of get() always succeed for instances built here.
     */
    public EditorBrick_Factory(
            InstanceFactory activityProvider,
            Provider viewerControllerProvider,
            Provider attachmentsHostSpecProvider,
            Provider metricaProvider,
            InstanceFactory uiConfigurationProvider,
            InstanceFactory galleryConfigProvider,
            TipSlab_Factory stickersPanelBrickProvider,
            Provider cropScreenBrickProvider,
            Provider advancedCropBrickProvider,
            Provider fingerPaintBrickProvider,
            Provider useAdvancedCropProvider,
            Provider forcedCropAspectRationProvider,
            Provider isFromGalleryProvider,
            InstanceFactory auxButtonProvider,
            InstanceFactory imageManagerProvider,
            InstanceFactory fileInfoLiveDataProvider) {
        // Fixed to 0, so an instance from this constructor can only ever build an EditorBrick.
        this.classId = 0;
        this.activityProvider = activityProvider;
        this.viewerControllerProvider = viewerControllerProvider;
        this.attachmentsHostSpecProvider = attachmentsHostSpecProvider;
        this.metricaProvider = metricaProvider;
        this.uiConfigurationProvider = uiConfigurationProvider;
        this.galleryConfigProvider = galleryConfigProvider;
        this.stickersPanelBrickProvider = stickersPanelBrickProvider;
        this.cropScreenBrickProvider = cropScreenBrickProvider;
        this.advancedCropBrickProvider = advancedCropBrickProvider;
        this.fingerPaintBrickProvider = fingerPaintBrickProvider;
        this.useAdvancedCropProvider = useAdvancedCropProvider;
        this.forcedCropAspectRationProvider = forcedCropAspectRationProvider;
        this.isFromGalleryProvider = isFromGalleryProvider;
        this.auxButtonProvider = auxButtonProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.fileInfoLiveDataProvider = fileInfoLiveDataProvider;
    }

    /**
     * General constructor, usable for any case. Its parameter order differs both from the first
     * constructor and from the field declarations, so callers must pass providers in exactly this
     * sequence. If classId is 0, the activity, uiConfiguration, galleryConfig, auxButton,
     * imageManager and fileInfoLiveData providers must really be InstanceFactory objects, or the
     * casts in get() throw ClassCastException.
     */
    public EditorBrick_Factory(
            Provider viewerControllerProvider,
            Provider attachmentsHostSpecProvider,
            Provider metricaProvider,
            Provider cropScreenBrickProvider,
            Provider advancedCropBrickProvider,
            Provider fingerPaintBrickProvider,
            Provider useAdvancedCropProvider,
            Provider forcedCropAspectRationProvider,
            Provider isFromGalleryProvider,
            Provider activityProvider,
            Provider uiConfigurationProvider,
            Provider galleryConfigProvider,
            Provider auxButtonProvider,
            Provider imageManagerProvider,
            Provider fileInfoLiveDataProvider,
            Provider stickersPanelBrickProvider,
            int classId) {
        this.classId = classId;
        this.viewerControllerProvider = viewerControllerProvider;
        this.attachmentsHostSpecProvider = attachmentsHostSpecProvider;
        this.metricaProvider = metricaProvider;
        this.cropScreenBrickProvider = cropScreenBrickProvider;
        this.advancedCropBrickProvider = advancedCropBrickProvider;
        this.fingerPaintBrickProvider = fingerPaintBrickProvider;
        this.useAdvancedCropProvider = useAdvancedCropProvider;
        this.forcedCropAspectRationProvider = forcedCropAspectRationProvider;
        this.isFromGalleryProvider = isFromGalleryProvider;
        this.activityProvider = activityProvider;
        this.uiConfigurationProvider = uiConfigurationProvider;
        this.galleryConfigProvider = galleryConfigProvider;
        this.auxButtonProvider = auxButtonProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.fileInfoLiveDataProvider = fileInfoLiveDataProvider;
        this.stickersPanelBrickProvider = stickersPanelBrickProvider;
    }

    /**
     * Dispatches on classId on every call and stores nothing, so two calls query every provider of
     * the chosen case again and return two separate objects.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0: {
                // The InstanceFactory cast holds only when the field was filled with one; through
                // the first constructor it always is.
                Activity activity = (Activity) ((InstanceFactory) this.activityProvider).get();
                ViewerController viewerController = (ViewerController) this.viewerControllerProvider.get();
                AttachmentsHost attachmentsHostSpec = (AttachmentsHost) this.attachmentsHostSpecProvider.get();
                // A new Moshi is built on every call, with Payload.factory added before build()
                // because a built Moshi instance cannot take more adapters afterwards. Nothing
                // here shares that Moshi between EditorBrick instances.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(Payload.factory);
                Moshi moshi = builder.build();
                Metrica metrica = (Metrica) this.metricaProvider.get();
                UiConfiguration uiConfiguration =
                        (UiConfiguration) ((InstanceFactory) this.uiConfigurationProvider).get();
                GalleryConfig galleryConfig =
                        (GalleryConfig) ((InstanceFactory) this.galleryConfigProvider).get();
                StickersPanelBrick stickersPanelBrick = (StickersPanelBrick) this.stickersPanelBrickProvider.get();
                CropScreenBrick cropScreenBrick = (CropScreenBrick) this.cropScreenBrickProvider.get();
                AdvancedCropBrick advancedCropBrick = (AdvancedCropBrick) this.advancedCropBrickProvider.get();
                FingerPaintBrick fingerPaintBrick = (FingerPaintBrick) this.fingerPaintBrickProvider.get();
                // Unboxing a null from this provider throws NullPointerException here, before any
                // EditorBrick is created; the same holds for isFromGalleryProvider below.
                boolean booleanValue = ((Boolean) this.useAdvancedCropProvider.get()).booleanValue();
                ForcedCropAspectRatio forcedCropAspectRatio =
                        (ForcedCropAspectRatio) this.forcedCropAspectRationProvider.get();
                boolean booleanValue2 = ((Boolean) this.isFromGalleryProvider.get()).booleanValue();
                // The last three arguments are fetched inline in argument order. The aux button
                // value is only cast to String, so a null from its provider passes through without
                // error, unlike the two Booleans above.
                return new EditorBrick(
                        activity,
                        viewerController,
                        attachmentsHostSpec,
                        moshi,
                        metrica,
                        uiConfiguration,
                        galleryConfig,
                        stickersPanelBrick,
                        cropScreenBrick,
                        advancedCropBrick,
                        fingerPaintBrick,
                        booleanValue,
                        forcedCropAspectRatio,
                        booleanValue2,
                        (String) ((InstanceFactory) this.auxButtonProvider).get(),
                        (ImageManagerImpl) ((InstanceFactory) this.imageManagerProvider).get(),
                        (FileInfoLiveData) ((InstanceFactory) this.fileInfoLiveDataProvider).get());
            }
            // Case 1 reuses the case-0 fields by position: for example metricaProvider supplies
            // the CameraUiFacadeImplV2 and stickersPanelBrickProvider the CoroutineScope. Each
            // cast must match what that provider really returns, or ClassCastException is thrown
            // here.
            case 1: {
                SmartCameraScreenModesProviderImpl modesProvider =
                        (SmartCameraScreenModesProviderImpl) this.viewerControllerProvider.get();
                SmartCameraScreenViewHolder viewHolder =
                        (SmartCameraScreenViewHolder) this.attachmentsHostSpecProvider.get();
                CameraUiFacadeImplV2 cameraUiFacade = (CameraUiFacadeImplV2) this.metricaProvider.get();
                SmartCameraScreenLogger screenLogger = (SmartCameraScreenLogger) this.cropScreenBrickProvider.get();
                ScreenViewfinderControllerImpl viewfinderController =
                        (ScreenViewfinderControllerImpl) this.advancedCropBrickProvider.get();
                SmartCameraScreenModeFactory$buildFromIntent$1 buildFromIntent =
                        (SmartCameraScreenModeFactory$buildFromIntent$1) this.fingerPaintBrickProvider.get();
                SmartCameraScreenControlsProviderImpl controlsProvider =
                        (SmartCameraScreenControlsProviderImpl) this.useAdvancedCropProvider.get();
                SmartCameraViewfinderHostControllerImpl viewfinderHostController =
                        (SmartCameraViewfinderHostControllerImpl) this.forcedCropAspectRationProvider.get();
                ModeDependenciesFactory modeDependenciesFactory =
                        (ModeDependenciesFactory) this.isFromGalleryProvider.get();
                // A raw Set: its element type is not checked at this point, so an element of the
                // wrong type would only fail where the handler reads it.
                Set set = (Set) this.activityProvider.get();
                ModeSwitcherViewModel modeSwitcherViewModel =
                        (ModeSwitcherViewModel) this.uiConfigurationProvider.get();
                ScreenV2CaptureButtonProvider captureButtonProvider =
                        (ScreenV2CaptureButtonProvider) this.galleryConfigProvider.get();
                ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1 captureButtonControllerFactory =
                        (ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1) this.auxButtonProvider.get();
                SmartCameraActiveModeIndicator activeModeIndicator =
                        (SmartCameraActiveModeIndicator) this.imageManagerProvider.get();
                Lifecycle lifecycle = (Lifecycle) this.fileInfoLiveDataProvider.get();
                CoroutineScope scope = (CoroutineScope) this.stickersPanelBrickProvider.get();
                // Every argument goes through in retrieval order with no transformation; this case
                // derives no values of its own.
                return new SmartCameraScreenModeHandler(
                        modesProvider,
                        viewHolder,
                        cameraUiFacade,
                        screenLogger,
                        viewfinderController,
                        buildFromIntent,
                        controlsProvider,
                        viewfinderHostController,
                        modeDependenciesFactory,
                        set,
                        modeSwitcherViewModel,
                        captureButtonProvider,
                        captureButtonControllerFactory,
                        activeModeIndicator,
                        lifecycle,
                        scope);
            }
            // Reached for any classId other than 0 and 1, so an id such as 2 or -1 builds a
            // SearchFeature.
            default: {
                AndroidSearchRepository searchRepository = (AndroidSearchRepository) this.viewerControllerProvider.get();
                BarcodeSearchRepository barcodeSearchRepository =
                        (BarcodeSearchRepository) this.attachmentsHostSpecProvider.get();
                UploadPictureToAliceRepository uploadPictureRepository =
                        (UploadPictureToAliceRepository) this.metricaProvider.get();
                SearchWebUrlMaker urlMaker = (SearchWebUrlMaker) this.cropScreenBrickProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) this.advancedCropBrickProvider.get();
                BitmapCropper bitmapCropper = (BitmapCropper) this.fingerPaintBrickProvider.get();
                ImageSearchMultimodalJsApiImpl multimodalJsApi =
                        (ImageSearchMultimodalJsApiImpl) this.useAdvancedCropProvider.get();
                // This View is used twice below: as the Context source for the dimension lookup
                // and as the value captured by the view callback. A null here would throw at
                // view.getContext().
                View view = (View) this.forcedCropAspectRationProvider.get();
                SearchAppBrowserLauncher browserLauncher = (SearchAppBrowserLauncher) this.isFromGalleryProvider.get();
                BarcodeDetectionRepository barcodeDetectionRepository =
                        (BarcodeDetectionRepository) this.activityProvider.get();
                QrCodeHandler qrCodeHandler = (QrCodeHandler) this.uiConfigurationProvider.get();
                SearchV2Analytics searchAnalytics = (SearchV2Analytics) this.galleryConfigProvider.get();
                // modeConfig itself is not handed to SearchFeature; only two of its fields are
                // read from it further down.
                SearchV2ModeConfig modeConfig = (SearchV2ModeConfig) this.auxButtonProvider.get();
                HapticFeedbackPerformer hapticFeedbackPerformer =
                        (HapticFeedbackPerformer) this.imageManagerProvider.get();
                ComplimentsAnalytics complimentsAnalytics = (ComplimentsAnalytics) this.fileInfoLiveDataProvider.get();
                AliceDeeplinkHelper aliceDeeplinkHelper = (AliceDeeplinkHelper) this.stickersPanelBrickProvider.get();
                // Function reference to ImageSearchMultimodalJsApiImpl.sendNeuroPrompt(String).
                CheckSelectionFunctionRef sendNeuroPrompt = new CheckSelectionFunctionRef(1, multimodalJsApi,
                        ImageSearchMultimodalJsApiImpl.class, "sendNeuroPrompt",
                        "sendNeuroPrompt(Ljava/lang/String;)V", 0, 8);
                // Resolved once per call from the view's Context, so the value follows that
                // Context's resources at the moment get() runs rather than being cached in the
                // factory.
                float codeBoxMinSize = ContextUtilsKt.getDimenFloat(view.getContext(),
                        R.dimen.smartcamera_code_box_min_size);
                // Each callback captures one dependency, the browser launcher here and the view on
                // the next line, so SearchFeature receives neither of them directly.
                TcaModule$$ExternalSyntheticLambda3 browserCallback =
                        new TcaModule$$ExternalSyntheticLambda3(browserLauncher, 0);
                TcaModule$$ExternalSyntheticLambda4 viewCallback = new TcaModule$$ExternalSyntheticLambda4(0, view);
                // Both fields are read straight off modeConfig, so a null modeConfig throws
                // NullPointerException here, after all providers have already been queried.
                boolean complimentsEnabled = modeConfig.complimentsEnabled;
                HomeworkRedirectToAliceConfig homeworkRedirectToAliceConfig = modeConfig.homeworkRedirectToAliceConfig;
                // The literal false fills the boolean slot right after complimentsEnabled, so
                // every SearchFeature built here gets the same value there no matter what the
                // providers return.
                return new SearchFeature(
                        searchRepository,
                        barcodeSearchRepository,
                        uploadPictureRepository,
                        urlMaker,
                        histogramRecorder,
                        bitmapCropper,
                        barcodeDetectionRepository,
                        sendNeuroPrompt,
                        codeBoxMinSize,
                        browserCallback,
                        viewCallback,
                        qrCodeHandler,
                        searchAnalytics,
                        hapticFeedbackPerformer,
                        complimentsEnabled,
                        false,
                        complimentsAnalytics,
                        homeworkRedirectToAliceConfig,
                        aliceDeeplinkHelper);
            }
        }
    }
}
