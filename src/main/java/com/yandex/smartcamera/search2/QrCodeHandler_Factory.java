/*
 * Builds one of many unrelated objects for a Dagger-style graph, chosen by an integer id fixed
 * when the factory is made. Each instance pairs that id with a single upstream Provider. get()
 * switches on the id, pulls from that provider and casts the result to the type its branch
 * expects, so the provider must match the id or a ClassCastException follows. Nothing is cached
 * here: each call to get() runs its branch again against the provider.
 */
package com.yandex.smartcamera.search2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomApp;

import com.facebook.internal.Utility;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.YazekaBrowserMainActivityComponent;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl;
import com.yandex.chatlist.UtilsKt;
import com.yandex.images.ImageManagerImpl;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.core.CameraInfoProviderImpl;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.gallery.GalleryImageLoader;
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.promo.di.ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1;
import com.yandex.smartcam.tracking.TrackerConfiguration;
import com.yandex.smartcamera.docscanner.CameraImageConverterImpl;
import com.yandex.smartcamera.docscanner.DocScannerAlicePopupTheme;
import com.yandex.smartcamera.docscanner.dewarper.impl.YandexImageDewarper;
import com.yandex.smartcamera.docscanner.di.DocScannerNetworkModule$provideNetworkRequestFactory$1;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.impl.DocScannerResultConverterImpl;
import com.yandex.smartcamera.docscanner.offline.DocScannerFileComponent;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;
import com.yandex.smartcamera.multiplatform.networking.AndroidHttpClientConfigurator;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.palette.DivPalette;
import com.yandex.smartcamera.promo.div.PromoDivLogger;
import com.yandex.smartcamera.promo.impl.PromoStorageImpl;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature;
import com.yandex.smartcamera.search2.data.SearchSuggestsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import okhttp3.OkHttpClient;

import com.yandex.smartcamera.docscanner.dewarper.impl.OfflineDewarpProvider;

import ru.yandex.mt.image_tracker.NativeTracker;
import ru.yandex.mt.image_tracker.TrackerImageConverterImpl;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;
import ru.yandex.searchplugin.smartcamera.SmartCameraDetectionModeHolder$makeUserAgent$2;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

/**
 * Factory shared by several bindings; {@code classId} selects which object {@link #get()} builds.
 */
public final class QrCodeHandler_Factory implements Factory {

    /**
     * Picks the branch in get(). Ids 0 to 28 have their own cases; any other value goes to the
     * default branch, which reads the image manager from the search-v2 facade deps.
     */
    public final int classId;
    /**
     * The only input for every branch, whatever the name says. The type it supplies changes with
     * the id: a QR facade, Context, Activity, View, OkHttpClient, a component or deps object.
     */
    public final Provider qrScannerFacadeProvider;

    @Override
    public final Object get() {
        int ordinal = this.classId;
        Provider provider = this.qrScannerFacadeProvider;
        switch (ordinal) {
            case 0:
                return new QrCodeHandler((SmartCameraQrScannerFacade) provider.get());
            case 1:
                return new CameraInfoProviderImpl((CameraControllerImpl) ((Provider) provider).get());
            case 2:
                // Reads resizeBeforeBlur from the tracker configuration and turns it into a native
                // config with Utility.getTrackerConfig. The native tracker built from it is then
                // wrapped in the interface implementation.
                return new TrackerInterfaceImpl(new NativeTracker(
                        Utility.getTrackerConfig(((TrackerConfiguration) provider.get()).resizeBeforeBlur)
                ));
            case 3:
                return new CameraImageConverterImpl((Context) ((Provider) provider).get());
            case 4:
                // Returns the application context, not the Activity, so objects built from it are
                // tied to the application's lifetime.
                return (Context) ((Activity) provider.get()).getApplicationContext();
            case 5:
                Context context = (Context) provider.get();
                File filesDir = null;
                try {
                    // Tries app-specific external storage first. This can return null when
                    // external storage is unavailable, and any Throwable here is swallowed; both
                    // cases fall through to internal storage below.
                    filesDir = context.getExternalFilesDir(null);
                } catch (Throwable unused) {
                }
                if (filesDir == null) {
                    filesDir = context.getFilesDir();
                }
                // The component is rooted in a doc_scanner subfolder of whichever files directory
                // was chosen. The other arguments are fixed values passed through unchanged.
                return new DocScannerFileComponent(
                        11020969L,
                        11089920L,
                        RoomApp.joinFilePath(filesDir.getAbsolutePath(), "doc_scanner"),
                        "98df9dc0d1039a01869a7712cc2a9203",
                        "https://files.example/offline/scanner/3.0/scanner.zip",
                        "scanner",
                        "scanner.zip",
                        "3.0",
                        true);
            case 6:
                // Built through the create factory method, tied to the supplied Activity.
                return PermissionManagerImpl.create((Activity) provider.get());
            case 7:
                return new DocScannerAlicePopupTheme((Activity) provider.get());
            case 8:
                // Pairs a new offline dewarp provider with the network request factory from the
                // provider.
                return new YandexImageDewarper(
                        new OfflineDewarpProvider(),
                        (NetworkRequestFactory) provider.get());
            case 9:
                return new DocScannerNetworkModule$provideNetworkRequestFactory$1(
                        (SmartCameraDocScannerModeControllerFactory$$ExternalSyntheticLambda0) provider.get());
            case 10:
                Context context2 = (Context) provider.get();
                File externalCacheDir2 = null;
                try {
                    // Same fallback as case 5, but for cache storage: the external cache dir when
                    // it is present, else the internal cache dir. Unlike case 5, only
                    // RuntimeException is caught here.
                    externalCacheDir2 = context2.getExternalCacheDir();
                } catch (RuntimeException unused2) {
                }
                return externalCacheDir2 == null ? context2.getCacheDir() : externalCacheDir2;
            case 11:
                return new DocScannerFileDownloadTaskFactory(
                        (NetworkRequestFactory) provider.get(),
                        0);
            case 12:
                return new FileUnpackerProviderImpl((TranslateNativeFileUnpacker) provider.get(), 0);
            case 13:
                return new DocScannerResultConverterImpl((Context) ((Provider) provider).get());
            case 14:
                return new TrackerImageConverterImpl((Context) ((Provider) provider).get());
            case 15:
                // Ids 15 and 16 both wrap the supplied OkHttpClient in the same configurator type,
                // so the two bindings yield equivalent objects.
                return new AndroidHttpClientConfigurator((OkHttpClient) provider.get());
            case 16:
                return new AndroidHttpClientConfigurator((OkHttpClient) provider.get());
            case 17:
                return new ApplicationInfoProviderImpl(((Activity) provider.get()).getApplicationContext());
            case 18:
                // Walks from the screen deps through the factory to its OkHttp client factory,
                // then reads the client from that object's delegate field.
                return (OkHttpClient) ((ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) provider.get()).deps.getFactory().getOkHttpClientFactory().okHttpClient$delegate.getValue();
            case 19:
                // Returns the session id held by the log params provider of the screen deps.
                return ((ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) provider.get()).deps.getLogParamsProvider().sessionId;
            case 20:
                SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1 = ((ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) provider.get()).deps;
                SmartCameraScreenModeFactory smartCameraScreenModeFactory = smartCameraScreenModeFactory$buildFromIntent$1.getFactory();
                FragmentActivity activity = smartCameraScreenModeFactory$buildFromIntent$1.getActivity();
                Object obj = SmartCameraScreenModeFactory.Companion; // the delegate field is private to Kotlin
                // Any activity other than the browser main activity skips straight to the fallback
                // user-agent object at the end of this case.
                YandexBrowserMainActivity yandexBrowserMainActivity = activity instanceof YandexBrowserMainActivity ? (YandexBrowserMainActivity) activity : null;
                if (yandexBrowserMainActivity != null) {
                    YazekaBrowserMainActivityComponent yazekaBrowserMainActivityComponent = yandexBrowserMainActivity.mComponent;
                    if (yazekaBrowserMainActivityComponent != null) {
                        // Asks a PilotActivityProviderImpl built on the activity component, with
                        // arguments 171 and 12, for a provider and casts the result. Those
                        // arguments must yield a SmartCameraUserAgentProviderImpl, or the cast
                        // fails.
                        SmartCameraUserAgentProviderImpl smartCameraUserAgentProviderImpl = (SmartCameraUserAgentProviderImpl) new PilotActivityProviderImpl(
                                (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) yazekaBrowserMainActivityComponent,
                                171,
                                12).get();
                        if (smartCameraUserAgentProviderImpl != null) {
                            return smartCameraUserAgentProviderImpl;
                        }
                    }
                }
                // Reached when the activity does not match, its component is null, or the pilot
                // provider returned null.
                return new SmartCameraDetectionModeHolder$makeUserAgent$2(activity);
            case 21:
                // Takes the user info provider from the screen factory and returns its current
                // value, cast to the concrete type.
                return (UserInfoProviderImpl) ((ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) provider.get()).deps.getFactory().getUserInfoProvider().get();
            case 22:
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) provider.get();
                return new PromoDivLogger();
            case 23:
                // Hands out the div component's context factory; the component itself is not
                // returned.
                return ((DaggerDivComponent$DivComponentImpl) ((Provider) provider).get()).getDivContextFactory();
            case 24:
                DivPalette palette = (DivPalette) ((DaggerDivComponent$DivComponentImpl) provider.get()).divPaletteProvider.get();
                UtilsKt.checkNotNullFromProvides(palette);
                // The palette comes from the div component's palette provider and passes through
                // checkNotNullFromProvides before it is returned.
                return palette;
            case 25:
                return new PromoStorageImpl((Context) ((Provider) provider).get());
            case 26:
                // The compliments feature is built on the histogram recorder supplied for id 26.
                return new ComplimentsLiveFeature((HistogramRecorder) provider.get());
            case 27:
                KtorClient client = (KtorClient) provider.get();
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                DefaultIoScheduler scheduler = DefaultIoScheduler.INSTANCE;
                // The repository is built from the Ktor client alone.
                return new SearchSuggestsRepositoryImpl(client);
            case 28:
                // For id 28 the provider supplies a View; the loader takes that view's context and
                // null as its second argument.
                return new GalleryImageLoader((Context) ((View) provider.get()).getContext(), null);
            default:
                return (ImageManagerImpl) ((SearchV2ModeFacadeFactory$create$deps$1) provider.get()).imageManager.get();
        }
    }

    /**
     * Arguments come provider first, then id. The id is stored without a range check, so a value
     * outside 0 to 28 silently takes the default branch.
     */
    public QrCodeHandler_Factory(Provider qrScannerFacadeProvider, int i) {
        this.classId = i;
        this.qrScannerFacadeProvider = qrScannerFacadeProvider;
    }
}
