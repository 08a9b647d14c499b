/*
 * A Dagger factory that builds one of nineteen different objects, picked by the integer classId,
 * from three general Provider slots. get() switches on classId: cases 0 to 17 each build one type,
 * and any other value falls through to the default. The field names fit only case 0. Every other
 * case reads the same three slots as different dependencies, casting each result to the type it
 * expects. Every get() call builds a new object, and some cases pass a slot on as a Provider or
 * lazy handle instead of resolving it.
 */
package com.yandex.smartcam.screen.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.Lifecycle;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.div.core.DivActionHandler;
import com.yandex.iot.js.JsSerializers;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature$ComplimentSharer;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.ShareController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.gallery.GalleryImageLoader;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedActivator;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2DivProLogger;
import com.yandex.smartcam.screen.feedback.FeedbackFeatureInitializer;
import com.yandex.smartcam.screen.feedback.FeedbackMenuItemProvider;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl;
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProLogger;
import com.yandex.smartcam.screen.gallery.GalleryUiCircle;
import com.yandex.smartcam.screen.gallery.GalleryUiController;
import com.yandex.smartcam.screen.gallery.GalleryViewModel;
import com.yandex.smartcam.screen.history.HistoryFeatureActivator;
import com.yandex.smartcam.screen.history.HistoryIsNewController;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcam.screen.shortcut.ShortcutFeatureInitializer;
import com.yandex.smartcam.tracking.NativeLibLoader;
import com.yandex.smartcam.util.CommonParamsHelper;
import com.yandex.smartcamera.camera.tracking.TrackingSessionWrapper;
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multiplatform.history.auth.AuthProvider;
import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModuleCompanionFunction;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryEndpoints;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRequestFactory;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory$create$deps$1;
import com.yandex.smartcamera.search2.data.OcrBox$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.data.UploadImageRepositoryImpl;
import com.yandex.smartcamera.search2.di.ComposableSingletons$ComplimentsGlobalModuleKt;
import com.yandex.smartcamera.search2.freeze.GalleryBitmapLoader;
import com.yandex.smartcamera.search2.freeze.MultimodalInputViewControllerImpl;
import com.yandex.smartcamera.search2.freeze.SerpRequestBuilder;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkSerpRequestBuilder;
import com.yandex.smartcamera.search2.freeze.text.TextResultsViewController;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveAnalyticsFeature;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import com.yandex.smartcamera.multimodal.repository.AttachImagePictureDecoder;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class Navigator_Factory implements Factory {
    /**
     * Picks the case in get(). Values 0 to 17 choose a specific type, and every other value,
     * negative ones included, builds a TextResultsViewController.
     */
    public final int classId;
    /**
     * Third slot. Besides the app store navigator, it supplies a String array, a Lifecycle circle,
     * a config, a deps object, a dispatcher or a bottom sheet height provider, depending on
     * classId.
     */
    public final Provider appStoreNavigatorProvider;
    /**
     * Second slot. Depending on the case it yields an Optional, screen dependencies, a Lifecycle,
     * an activity, a View, a histogram recorder or a results view holder, among others.
     */
    public final Provider featuresFeedActivatorProvider;
    /**
     * First slot. Case 0 reads it only through a lazy wrapper, and case 9 does the same.
     */
    public final Provider modeSwitcherProvider;

    /**
     * The parameter order differs from the field order: the mode switcher slot comes first,
     * classId last. Callers must put each dependency in the slot its case reads, or get() throws
     * ClassCastException.
     */
    public Navigator_Factory(Provider modeSwitcherProvider, Provider featuresFeedActivatorProvider, Provider appStoreNavigatorProvider, int classId) {
        this.classId = classId;
        this.modeSwitcherProvider = modeSwitcherProvider;
        this.featuresFeedActivatorProvider = featuresFeedActivatorProvider;
        this.appStoreNavigatorProvider = appStoreNavigatorProvider;
    }

    @Override // dagger.internal.Provider
    public final Object get() {
        // Casts are checked only here, at resolution time. A provider wired into the wrong slot
        // fails when get() runs, not when the factory is constructed.
        switch (this.classId) {
            case 0:
                // DoubleCheck.lazy resolves the mode switcher provider on first use and keeps that
                // result. The other two providers are resolved right away.
                return new Navigator(DoubleCheck.lazy((Provider) this.modeSwitcherProvider), (FeaturesFeedActivator) this.featuresFeedActivatorProvider.get(), (AppStoreNavigatorImpl) this.appStoreNavigatorProvider.get());
            case 1:
                Provider featuresOptionalProvider = this.featuresFeedActivatorProvider;
                // The second slot must yield a java.util.Optional and the third a String array.
                // Case 5 reads them in the same way.
                return new FeaturesFeedV2DivProLogger((SmartCameraScreenLogger) this.modeSwitcherProvider.get(), (Optional) featuresOptionalProvider.get(), (String[]) this.appStoreNavigatorProvider.get());
            case 2:
                Activity activity = (Activity) this.modeSwitcherProvider.get();
                SmartCameraScreenDependencies screenModeDependencies = (SmartCameraScreenDependencies) this.featuresFeedActivatorProvider.get();
                DivActionHandler divActionHandler = (DivActionHandler) this.appStoreNavigatorProvider.get();
                // Only the theme provider and the image manager are taken from the screen
                // dependencies. The image manager is reached through getFactory().
                ThemeProvider themeProvider = screenModeDependencies.getThemeProvider();
                Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManager = screenModeDependencies.getFactory().getImageManager();
                // The image manager goes in wrapped in a CityRequestRunner, and the last two
                // constructor arguments are passed as null.
                return new DaggerDivComponent$DivComponentImpl(new CityRequestRunner(imageManager), activity, divActionHandler, themeProvider, null, null);
            case 3:
                // The third slot is passed as the Provider itself, not resolved, so
                // FeedbackFeatureInitializer decides when, and how often, to call get() on it.
                return new FeedbackFeatureInitializer((DefaultSmartCameraScreenParamsProvider) this.modeSwitcherProvider.get(), (MenuControllerImpl) this.featuresFeedActivatorProvider.get(), this.appStoreNavigatorProvider);
            case 4:
                // The second slot must hold the screen feedback component, and the third the mode
                // feedback controller.
                return new FeedbackMenuItemProvider((SmartCameraScreenFragment) this.modeSwitcherProvider.get(), (DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl) this.featuresFeedActivatorProvider.get(), (ModeFeedbackControllerImpl) this.appStoreNavigatorProvider.get());
            case 5:
                Provider divProOptionalProvider = this.featuresFeedActivatorProvider;
                // Same shape as case 1, but it builds a SmartCameraDivProLogger.
                return new SmartCameraDivProLogger((SmartCameraScreenLogger) this.modeSwitcherProvider.get(), (Optional) divProOptionalProvider.get(), (String[]) this.appStoreNavigatorProvider.get());
            case 6:
                Provider lifecycleProvider = this.featuresFeedActivatorProvider;
                Provider circleProvider = this.appStoreNavigatorProvider;
                // The Lifecycle comes from the second slot and the GalleryUiCircle from the third.
                return new GalleryUiController((GalleryViewModel) this.modeSwitcherProvider.get(), (Lifecycle) lifecycleProvider.get(), (GalleryUiCircle) circleProvider.get());
            case 7:
                // The second slot supplies the history feature dependencies object produced by the
                // screen history module.
                return new HistoryFeatureActivator((SmartCameraScreenFragment) this.modeSwitcherProvider.get(), (ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1) this.featuresFeedActivatorProvider.get(), (HistoryIsNewController) this.appStoreNavigatorProvider.get());
            case 8:
                // Both screen dependencies and the menu controller are resolved eagerly, unlike
                // the lazy first slot in cases 0 and 9.
                return new ShortcutFeatureInitializer((SmartCameraScreenFragment) this.modeSwitcherProvider.get(), (SmartCameraScreenDependencies) this.featuresFeedActivatorProvider.get(), (MenuControllerImpl) this.appStoreNavigatorProvider.get());
            case 9:
                // As in case 0, the first provider is wrapped with DoubleCheck.lazy, so whatever
                // it provides is created only when the tracking session wrapper first needs it.
                // The native lib loader and logs provider are resolved immediately.
                return new TrackingSessionWrapper(DoubleCheck.lazy((Provider) this.modeSwitcherProvider), (NativeLibLoader) this.featuresFeedActivatorProvider.get(), (LogsProviderImpl) this.appStoreNavigatorProvider.get());
            case 10:
                HistoryEndpoints historyEndpoints = (HistoryEndpoints) this.modeSwitcherProvider.get();
                AuthProvider authProvider = (AuthProvider) this.featuresFeedActivatorProvider.get();
                CommonParamsHelper commonParamsHelper = (CommonParamsHelper) this.appStoreNavigatorProvider.get();
                // All three companion functions share one CommonParamsHelper and differ only by
                // their integer selector, 0, 7 and 8. The request factory receives them in that
                // order after the endpoints and auth provider.
                return new HistoryRequestFactory(historyEndpoints, authProvider, new HistoryNetworkModuleCompanionFunction(commonParamsHelper, 0), new HistoryNetworkModuleCompanionFunction(commonParamsHelper, 7), new HistoryNetworkModuleCompanionFunction(commonParamsHelper, 8));
            case 11: {
                KtorClient ktorClient = (KtorClient) this.modeSwitcherProvider.get();
                // The SearchV2ModeConfig is used only for its searchMaxImageSideSize, which goes
                // to the decoder along with the activity from the second slot.
                AttachImagePictureDecoder imageQueue = new AttachImagePictureDecoder((ComponentActivity) this.featuresFeedActivatorProvider.get(), ((SearchV2ModeConfig) this.appStoreNavigatorProvider.get()).searchMaxImageSideSize);
                // Initializes the coroutine dispatcher singletons.
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                // The repository gets the Ktor client from the first slot and the decoder built
                // above.
                return new UploadImageRepositoryImpl(ktorClient, imageQueue);
            }
            case 12: {
                ComponentActivity componentActivity = (ComponentActivity) this.modeSwitcherProvider.get();
                View view = (View) this.featuresFeedActivatorProvider.get();
                SearchV2ModeConfig searchV2ModeConfig = (SearchV2ModeConfig) this.appStoreNavigatorProvider.get();
                // findViewById returns null when the view has no preview_container child, and that
                // null would go into JsSerializers unchecked.
                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.preview_container);
                // A new ShareController is built for each ComplimentSharer, bound to the activity
                // from the first slot.
                ShareController shareController = new ShareController(componentActivity);
                ComposableLambdaImpl complimentsContent = ComposableSingletons$ComplimentsGlobalModuleKt._lambda$_1551181434;
                // JsSerializers takes the selector 27, the preview container and the compiled
                // compose lambda used as compliments content.
                JsSerializers jsSerializers = new JsSerializers(27, viewGroup, complimentsContent);
                // The holder receives the application context rather than the activity itself.
                Context applicationContext = componentActivity.getApplicationContext();
                // Initializes the coroutine dispatcher singletons.
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                // The callback holder gets the application context and a lambda built with
                // selector 8.
                SharedCallbackHolder appUpdateHelper = new SharedCallbackHolder(applicationContext, new OcrBox$$ExternalSyntheticLambda0(8));
                // getClass() acts only as a null check. It throws NullPointerException when the
                // config provider yields null, before the ComplimentSharer is built. The config is
                // otherwise unused in this case.
                searchV2ModeConfig.getClass();
                return new ResultsScreenFeature$ComplimentSharer(componentActivity, shareController, jsSerializers, appUpdateHelper);
            }
            case 13:
                // serpUrl is read from the config in the first slot, and appInfoProvider from the
                // deps object in the third. The config and deps objects themselves are not kept.
                return new HomeworkSerpRequestBuilder(((SearchV2ModeConfig) this.modeSwitcherProvider.get()).serpUrl, (UserInfoProviderImpl) this.featuresFeedActivatorProvider.get(), ((SearchV2ModeFacadeFactory$create$deps$1) this.appStoreNavigatorProvider.get()).appInfoProvider);
            case 14:
                // The three locals are read in slot order, so the argument reordering below is
                // visible.
                InputDialogFeature inputDialogFeature = (InputDialogFeature) this.modeSwitcherProvider.get();
                HistogramRecorder histogramRecorder = (HistogramRecorder) this.featuresFeedActivatorProvider.get();
                MultimodalLiveAnalyticsFeature analyticsFeature = (MultimodalLiveAnalyticsFeature) this.appStoreNavigatorProvider.get();
                // The histogram recorder comes from the second slot but is passed last.
                // ImageCaptureFeature is a single object shared by every MultimodalLiveFeature.
                return new MultimodalLiveFeature(inputDialogFeature, ImageCaptureFeature.INSTANCE, analyticsFeature, histogramRecorder);
            case 15:
                // Reads the same three slots in the same way as case 13, but builds the general
                // SerpRequestBuilder instead of the homework one.
                return new SerpRequestBuilder(((SearchV2ModeConfig) this.modeSwitcherProvider.get()).serpUrl, (UserInfoProviderImpl) this.featuresFeedActivatorProvider.get(), ((SearchV2ModeFacadeFactory$create$deps$1) this.appStoreNavigatorProvider.get()).appInfoProvider);
            case 16:
                // The loader receives its CoroutineDispatcher from the third slot, not from the
                // Dispatchers singletons used in cases 11 and 12.
                return new GalleryBitmapLoader((GalleryImageLoader) this.modeSwitcherProvider.get(), (View) this.featuresFeedActivatorProvider.get(), (CoroutineDispatcher) this.appStoreNavigatorProvider.get());
            case 17:
                // As in case 3, the third slot is handed over unresolved, so the controller
                // resolves it on demand.
                return new MultimodalInputViewControllerImpl((View) this.modeSwitcherProvider.get(), (ThemeProvider) this.featuresFeedActivatorProvider.get(), this.appStoreNavigatorProvider);
            default:
                Provider holderProvider = this.featuresFeedActivatorProvider;
                // Reached for any classId outside 0 to 17. The theme provider comes from the first
                // slot and the FreezeResultsViewHolder from the second.
                return new TextResultsViewController((ThemeProvider) this.modeSwitcherProvider.get(), (FreezeResultsViewHolder) holderProvider.get(), (BottomSheetHeightProvider) this.appStoreNavigatorProvider.get());
        }
    }
}
