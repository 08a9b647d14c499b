/*
 * Builds the UI state objects for the image search screen: a camera permission prompt, a crop
 * state, a live camera preview state and an upload state. Each factory method calls get() on the
 * second provider, casts the result to the component factory and reads its
 * fImageSearchFragmentComponent. That component's fields act as a lazy cache: a field is checked
 * for null, filled on first use and then reused, so views and controllers are shared across calls
 * while each state object is new. createStartState chooses among the first three from the mode
 * given by the first provider, the Activity's camera permission and its boolean flag;
 * createUploadState is called separately with a consumer.
 */
package com.yandex.imagesearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.ActionBarPolicy;

import com.yandex.imagesearch.uistates.UiState;
import com.yandex.imagesearch.utils.CameraPermissionKt;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.alicekit.core.utils.NullableValue;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.ImageSaver;
import com.yandex.imagesearch.crop.CropViewController;
import com.yandex.imagesearch.preview.AutoShotController;
import com.yandex.imagesearch.preview.DeviceOrientationProvider;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.imagesearch.uistates.CameraPermissionState;
import com.yandex.imagesearch.uistates.CameraPreviewState;
import com.yandex.imagesearch.uistates.CropState;
import com.yandex.imagesearch.uistates.UploadProgressController;
import com.yandex.imagesearch.uistates.UploadState;
import com.yandex.xplat.xflags.FlagsLogger;
import com.yandex.yazeka.R;

import com.yandex.imagesearch.qr.QrResultController;

import com.yandex.imagesearch.uistates.UiStateArgs;
import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.AliceLibConfigurationProviderImpl;

import yads.CameraViewHolder;
import yads.InstructionsPopupController;
import yads.UnexpectedState;

public final class UiStateFactory {
    /**
     * Read only by the camera permission check in createStartState.
     */
    public final Activity mActivity;
    /**
     * get() is called on every createStartState call and cast to ImageSearchIntentParameters, so
     * the current mode is read each time, not captured once.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl mIntentParameters;
    /**
     * Every factory method goes through this provider first; if get() returns another type, the
     * cast throws ClassCastException before any state is built.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl mPreviewBuilder;

    /**
     * Only stores the three references; nothing is fetched until a factory method runs, so a null
     * provider fails on first use, not here.
     */
    public UiStateFactory(Activity activity, Yatagan$FeedSdkComponent$ProviderImpl provider, Yatagan$FeedSdkComponent$ProviderImpl provider2) {
        this.mActivity = activity;
        this.mIntentParameters = provider;
        this.mPreviewBuilder = provider2;
    }

    /**
     * Returns a new permission state on each call. Its permission view controller is reused across calls.
     */
    public final CameraPermissionState createCameraPermissionState() {
        Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl factory = (Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl) this.mPreviewBuilder.get();
        new UiStateArgs(null, null, 1, 0, 12);
        AliceLibConfiguration component = factory.fImageSearchFragmentComponent;
        Activity activity = component.cacheActivity();
        // The mAppDelegate slot holds the permission view controller once built; later calls,
        // including the one made from createStartState, get the same instance.
        UiStateFactory$CameraPermissionViewController sizeTrait = (UiStateFactory$CameraPermissionViewController) component.mAppDelegate;
        if (sizeTrait == null) {
            // Built around the content view group, which the component also caches.
            sizeTrait = new UiStateFactory$CameraPermissionViewController(component.cacheJavaxInjectNamedValueContentViewViewGroup());
            component.mAppDelegate = sizeTrait;
        }
        ImageSaver imageSaver = component.cacheImageSaver();
        // A provider built with the pair (0, 5) is passed to every state this class creates, here
        // and in the crop, preview and upload states.
        return new CameraPermissionState(activity, sizeTrait, imageSaver, new AliceLibConfigurationProviderImpl(component, 4, 5), new AliceLibConfigurationProviderImpl(component, 0, 5));
    }

    /**
     * Picks the first state in a fixed order: crop mode wins over everything, then the permission
     * screen, then the live camera preview. All three share the UiState return type.
     */
    public final UiState createStartState(int i, boolean z) {
        // The enum is compared by reference, and the crop check runs before the permission check,
        // so crop mode never shows the permission prompt.
        if (((ImageSearchIntentParameters) this.mIntentParameters.get()).mMode == ImageSearchMode.CROP) {
            Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl factory = (Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl) this.mPreviewBuilder.get();
            new UiStateArgs(null, null, 1, 0, 12);
            AliceLibConfiguration component = factory.fImageSearchFragmentComponent;
            ViewGroup controlsGroup = component.cacheJavaxInjectNamedValueCameraControlsViewGroup();
            // The crop controller is picked once. If the camera mode's name is "document" on first
            // use, switch$$access(7) is cached; otherwise switch$$access(6). Later calls reuse
            // that choice even if the camera mode has changed.
            CropViewController cropViewController = (CropViewController) component.mDebugConfig;
            if (cropViewController == null) {
                if ("document".equals(component.cacheCameraModeProvider().currentMode.name)) {
                    cropViewController = (CropViewController) component.switch$$access(7);
                } else {
                    cropViewController = (CropViewController) component.switch$$access(6);
                }
                component.mDebugConfig = cropViewController;
            }
            Yatagan$FeedSdkComponent$ProviderImpl provider = new AliceLibConfigurationProviderImpl(component, 0, 5);
            ImageManagerImpl imageManager = component.cacheImageManager();
            // The parameters come from the fragment held in mAccountInfoProvider, not from
            // mIntentParameters.
            return new CropState(controlsGroup, cropViewController, provider, imageManager, ((ImageSearchFragment) component.mAccountInfoProvider).getParametersInternal());
        } else if (!CameraPermissionKt.hasCameraPermission(this.mActivity) && z) {
            return createCameraPermissionState();
        } else {
            Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl factory = (Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl) this.mPreviewBuilder.get();
            // Only this branch hands i to the args it builds, and those args go into the state.
            UiStateArgs cell = new UiStateArgs(null, null, 1, i, 12);
            AliceLibConfiguration component2 = factory.fImageSearchFragmentComponent;
            ImageSearchFragment fragment = (ImageSearchFragment) component2.mAccountInfoProvider;
            // The configuration read from mTelemetry is used only later, to give the auto-shot
            // controller its dialogInfo.
            ImageSearchConfiguration dialogInfoProvider = (ImageSearchConfiguration) component2.mTelemetry;
            Activity activity = component2.cacheActivity();
            ImageSearchInternalLogger logger = component2.cacheImageSearchInternalLogger();
            CameraViewHolder controlsViewHolder = component2.cacheControlsViewHolder();
            QrResultController qrResultController = component2.cacheQrResultController();
            ImageSaver imageSaver = component2.cacheImageSaver();
            // Dependencies below are created once and cached on the fragment component.
            DeviceOrientationProvider deviceStateProvider = (DeviceOrientationProvider) component2.mHistogramRecorder;
            if (deviceStateProvider == null) {
                deviceStateProvider = new DeviceOrientationProvider(component2.cacheActivity());
                component2.mHistogramRecorder = deviceStateProvider;
            }
            // This FlagsLogger wraps the cached texture view. It runs before the auto-shot block,
            // so within one call the null check at the auto-shot block finds it filled, and both
            // consumers share one instance.
            FlagsLogger voiceReaderManager = (FlagsLogger) component2.mVoiceReaderManager;
            if (voiceReaderManager == null) {
                voiceReaderManager = new FlagsLogger(component2.cacheTextureView(), new AliceLibConfigurationProviderImpl(component2, 11, 5));
                component2.mVoiceReaderManager = voiceReaderManager;
            }
            NetworkModule controlsModule = (NetworkModule) component2.mAdRequestAdditionalParametersProvider;
            if (controlsModule == null) {
                component2.cacheJavaxInjectNamedValueContentViewViewGroup().findViewById(R.id.image_search_camera_mode_container);
                // The overlay container is looked up only while its slot is empty, so repeated
                // calls do not search the view tree again.
                if (component2.mAliceParentActivityState == null) {
                    component2.mAliceParentActivityState = (ViewGroup) component2.cacheJavaxInjectNamedValueContentViewViewGroup().findViewById(R.id.image_search_camera_mode_overlay_container);
                }
                component2.cacheControlsViewHolder();
                NullableValue value = new NullableValue(null);
                component2.cacheImageSearchHelpController();
                new Yatagan$WowComponent$CachingProviderImpl(component2, 12, 8);
                controlsModule = new NetworkModule();
                if (value.value != null) {
                    UnexpectedState.raise();
                    throw null;
                }
                // The module is cached only after the check above passes; if raise() throws,
                // nothing is stored and the next call repeats the setup.
                component2.mAdRequestAdditionalParametersProvider = controlsModule;
            }
            // The (4, 5) provider pair also appears in the permission state; the preview gets both
            // that pair and (0, 5).
            Yatagan$FeedSdkComponent$ProviderImpl provider = new AliceLibConfigurationProviderImpl(component2, 4, 5);
            CameraModeProvider cameraModeProvider = component2.cacheCameraModeProvider();
            Yatagan$FeedSdkComponent$ProviderImpl provider2 = new AliceLibConfigurationProviderImpl(component2, 0, 5);
            // The popup controller is built with a no-argument constructor and its five fields are
            // set afterwards, before it is cached.
            InstructionsPopupController instructionsPopupController = (InstructionsPopupController) component2.mLegacyDivStateCache;
            if (instructionsPopupController == null) {
                Activity popupActivity = component2.cacheActivity();
                View contentView = component2.cacheJavaxInjectNamedValueContentViewViewGroup();
                // The policy uses the context of the content view, not the Activity fetched above.
                ActionBarPolicy actionBarPolicy = new ActionBarPolicy(contentView.getContext(), 4);
                ImageSearchInternalLogger popupLogger = component2.cacheImageSearchInternalLogger();
                // The value is cast without a null check, so an empty slot passes null into the
                // popup controller.
                ReportEventBuilder popupReportEventBuilder = (ReportEventBuilder) component2.mAuthActivityLauncherProvider;
                instructionsPopupController = new InstructionsPopupController();
                instructionsPopupController.activity = popupActivity;
                instructionsPopupController.fragment = fragment;
                instructionsPopupController.actionBarPolicy = actionBarPolicy;
                instructionsPopupController.logger = popupLogger;
                instructionsPopupController.reportEventBuilder = popupReportEventBuilder;
                component2.mLegacyDivStateCache = instructionsPopupController;
            }
            // Cached in mImageSearchActivityStarter; it receives the same FlagsLogger as the
            // preview state, so both act on one texture-view wrapper.
            AutoShotController autoShotController = (AutoShotController) component2.mImageSearchActivityStarter;
            if (autoShotController == null) {
                Activity autoShotActivity = component2.cacheActivity();
                ViewGroup contentGroup = component2.cacheJavaxInjectNamedValueContentViewViewGroup();
                FlagsLogger autoShotVoiceReaderManager = (FlagsLogger) component2.mVoiceReaderManager;
                if (autoShotVoiceReaderManager == null) {
                    autoShotVoiceReaderManager = new FlagsLogger(component2.cacheTextureView(), new AliceLibConfigurationProviderImpl(component2, 11, 5));
                    component2.mVoiceReaderManager = autoShotVoiceReaderManager;
                }
                // Read from the configuration's dialogInfo each time the controller is first
                // built; once cached, later changes to that field do not reach it.
                ExperimentConfig dialogInfo = (ExperimentConfig) dialogInfoProvider.dialogInfo;
                ImageSearchInternalLogger autoShotLogger = component2.cacheImageSearchInternalLogger();
                QrResultController autoShotQrResultController = component2.cacheQrResultController();
                autoShotController = new AutoShotController(autoShotActivity, contentGroup, autoShotVoiceReaderManager, dialogInfo, autoShotLogger, autoShotQrResultController);
                component2.mImageSearchActivityStarter = autoShotController;
            }
            // As in the crop branch, the parameters come from the fragment rather than
            // mIntentParameters.
            ImageSearchIntentParameters parameters = fragment.getParametersInternal();
            ReportEventBuilder reportEventBuilder = (ReportEventBuilder) component2.mAuthActivityLauncherProvider;
            // The preview state receives every value gathered above; the positional order must
            // match the CameraPreviewState constructor, and several arguments share types, so a
            // swap may still compile.
            return new CameraPreviewState(fragment, activity, logger, controlsViewHolder, qrResultController, imageSaver, deviceStateProvider, voiceReaderManager, cell, controlsModule, provider, cameraModeProvider, provider2, instructionsPopupController, autoShotController, parameters, reportEventBuilder);
        }
    }

    /**
     * Unlike the start states, these args carry the caller's consumer. The progress view and
     * gallery preview are looked up once and cached, but each call gets a new UploadState.
     */
    public final UploadState createUploadState(Consumer consumer) {
        Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl factory = (Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl) this.mPreviewBuilder.get();
        // The consumer goes in the first slot, where the start states pass null.
        UiStateArgs cell = new UiStateArgs(consumer, null, 1, 0, 12);
        AliceLibConfiguration component = factory.fImageSearchFragmentComponent;
        ImageSearchFragment fragment = (ImageSearchFragment) component.mAccountInfoProvider;
        // The progress view is found by its id in the content view the first time and kept in
        // mRemindersDeepLinksWrapper.
        View progressView = (View) component.mRemindersDeepLinksWrapper;
        if (progressView == null) {
            progressView = component.cacheJavaxInjectNamedValueContentViewViewGroup().findViewById(R.id.image_search_progress);
            component.mRemindersDeepLinksWrapper = progressView;
        }
        // A new progress controller is made on each call, wrapping the cached progress view and
        // the camera controls group.
        UploadProgressController progressController = new UploadProgressController(progressView, component.cacheJavaxInjectNamedValueCameraControlsViewGroup());
        // The gallery preview slot is filled with a cast ImageView lookup; if that id resolved to
        // another view type, the cast would throw here.
        ImageView galleryPreview = (ImageView) component.mPreferences;
        if (galleryPreview == null) {
            galleryPreview = (ImageView) component.cacheJavaxInjectNamedValueContentViewViewGroup().findViewById(R.id.image_search_gallery_preview);
            component.mPreferences = galleryPreview;
        }
        ImageSearchInternalLogger logger = component.cacheImageSearchInternalLogger();
        // The (3, 5) provider appears only in the upload state; the shared (0, 5) pair is passed
        // last.
        return new UploadState(fragment, progressController, galleryPreview, logger, new AliceLibConfigurationProviderImpl(component, 3, 5), cell, new AliceLibConfigurationProviderImpl(component, 0, 5));
    }
}
