/*
 * Serves as one Dagger factory whose get() builds one of twelve unrelated objects, chosen by the
 * classId fixed at construction. Each constructor stores the same two dependencies and the id;
 * get() later casts them to whatever the chosen branch expects, calling get() on them when they
 * are providers. A mismatch between classId and the supplied dependencies therefore surfaces as a
 * ClassCastException only when get() runs, not when the factory is built. Instances can feed one
 * another: branch 4 expects its first dependency to be another instance of this class.
 */
package com.yandex.smartcamera.promo.div;

import android.content.Context;

import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.divpro.stories.story.StoryViewController_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.feature.bank.sdk.impl.internal.di.DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.features.plussdk.PlusSdkFeatureAuthFacadeImpl;
import com.yandex.pay.token.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.payment.divkit.api.DivKitApi;
import com.yandex.payment.sdk.di.modules.XFlagsModuleLambda0;
import com.yandex.payment.sdk.di.modules.XFlagsModuleLambda1;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.feedback.FeedbackEnvironmentInfoProvider;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider;
import com.yandex.smartcam.screen.gallery.ImageReceiveController;
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcam.screen.permission.PermissionRequestResultDispatcher;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.realtime.AutomaticNodeSelectorV2;
import com.yandex.smartcamera.text.TextModeFacadeFunction;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.common.DefaultNetwork;
import com.yandex.xplat.common.NetworkConfig;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;

import okhttp3.ConnectionPoolApp;
import okhttp3.HttpUrl;

import ru.rustore.sdk.pushclient.util.SharedStateHolder;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class PromoImagePrefetcher_Factory implements Factory {
    // Selects which merged factory this instance serves
    public final int classId;

    /**
     * Typed Object because some branches store a plain value here rather than a Provider, for
     * example a SharedStateHolder in branch 5, which is used without any get() call.
     */
    public final Object imageManagerProvider;

    /**
     * Most branches resolve this with get() on each call; branch 7 hands the provider itself to
     * the object it builds.
     */
    public final Provider promoLoggerProvider;

    /**
     * The first argument is discarded; only the two dependencies and the id are kept.
     */
    public PromoImagePrefetcher_Factory(Object ignored, Provider imageManagerProvider, Provider promoLoggerProvider, int classId) {
        this.classId = classId;
        this.imageManagerProvider = imageManagerProvider;
        this.promoLoggerProvider = promoLoggerProvider;
    }


    /**
     * Same fields as the other constructors, with the logger provider passed before the image one.
     */
    public PromoImagePrefetcher_Factory(Provider promoLoggerProvider, Provider imageManagerProvider, int classId) {
        this.classId = classId;
        this.promoLoggerProvider = promoLoggerProvider;
        this.imageManagerProvider = imageManagerProvider;
    }

    public PromoImagePrefetcher_Factory(Object imageManagerProvider, Provider promoLoggerProvider, int classId) {
        this.classId = classId;
        this.imageManagerProvider = imageManagerProvider;
        this.promoLoggerProvider = promoLoggerProvider;
    }
    @Override
    public final Object get() {
        // A fresh object is built on every call for all branches that use new; this factory keeps
        // no cache.
        switch (this.classId) {
            case 0:
                // The first dependency is passed as is, without get(), so it must already be the
                // object the constructor wants.
                return new PromoImagePrefetcher(((SyncedCardManager_Factory) this.imageManagerProvider), ((SmartCameraScreenLogger) this.promoLoggerProvider.get()));
            case 1:
                {
                    // The first provider's result is the only value passed on; the second provider
                    // is still resolved, and its result is dropped.
                    PlusSdkFeatureAuthFacadeImpl authFacade = (PlusSdkFeatureAuthFacadeImpl) ((DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider) this.imageManagerProvider).get();
                    ((DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider) this.promoLoggerProvider).get();
                    return new PlusSdkFeatureImpl(authFacade);
                }
            case 2:
                return new PlusCardInteractor(((GetCardsUseCase) ((SlothCoroutineScope_Factory) this.imageManagerProvider).get()), (RefreshContactsUseCase) ((PromoDivPrefetcher_Factory) this.promoLoggerProvider).get());
            case 3:
                return new AdvanceViewPool(18, ((DivKitApi) ((StoryViewController_Factory) this.imageManagerProvider).get()), (ExtendedEventReporter) this.promoLoggerProvider.get());
            case 4:
                // The cast only holds if the stored factory was built with classId 3, whose branch
                // returns an AdvanceViewPool.
                return new SharedStateHolder((AdvanceViewPool) ((PromoImagePrefetcher_Factory) this.imageManagerProvider).get(), (ExtendedEventReporter) this.promoLoggerProvider.get());
            case 5:
                {
                    SharedStateHolder sharedStateHolder = (SharedStateHolder) this.imageManagerProvider;
                    NetworkConfig mailApiConfig = (NetworkConfig) this.promoLoggerProvider.get();
                    // Stays null if the base address fails to parse, which sends control to the
                    // final error call below.
                    HttpUrl baseUrl = null;
                    try {
                        HttpUrl.Builder baseBuilder = new HttpUrl.Builder();
                        baseBuilder.parse$okhttp(null, "https://mail.yandex.ru");
                        baseUrl = baseBuilder.build();
                    } catch (IllegalArgumentException e) {
                        // An unparsable base address leaves baseUrl null
                    }
                    if (baseUrl != null) {
                        HttpUrl.Builder apiBuilder = baseUrl.newBuilder();
                        // Appends the mobile API path to the base address, giving the endpoint the
                        // network client talks to.
                        apiBuilder.addEncodedPathSegments("api/mobile/");
                        HttpUrl apiUrl = apiBuilder.build();
                        URL networkUrl;
                        try {
                            // Converts the okhttp URL into java.net.URL, which DefaultNetwork
                            // takes; a MalformedURLException is handed to a helper and the branch
                            // then returns null.
                            networkUrl = new URL(apiUrl.toString());
                        } catch (MalformedURLException e) {
                            mx$$ExternalSyntheticLambda0.m(e);
                            return null;
                        }
                        // Both flag lambdas receive the same SharedStateHolder, so they share its
                        // state.
                        return new DefaultNetwork(networkUrl, mailApiConfig, new DefaultJSONSerializer(),
                                new XFlagsModuleLambda0(sharedStateHolder, 0),
                                new XFlagsModuleLambda1(sharedStateHolder, 0));
                    }
                    // Reached only when baseUrl is null; this branch then returns null rather than
                    // a network client.
                    bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
                    return null;
                }
            case 6:
                {
                    CameraListener_Factory cameraListenerFactory = (CameraListener_Factory) this.imageManagerProvider;
                    ((DefaultSmartCameraScreenParamsProvider) this.promoLoggerProvider.get()).getClass();
                    // Returns whatever the camera listener factory produces, cast to
                    // ImageReceiveController, so that factory must be set up to produce one.
                    return (ImageReceiveController) cameraListenerFactory.get();
                }
            case 7:
                return new FeedbackEnvironmentInfoProvider(this.promoLoggerProvider, (DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider) this.imageManagerProvider);
            case 8:
                return new SmartCameraScreenInitialModeProviderImpl((SmartCameraScreenModesProviderImpl) this.promoLoggerProvider.get(), (ModeRemapper) ((CameraFeature_Factory) this.imageManagerProvider).get());
            case 9:
                // Both arguments are sets: the first comes from the logger provider, the second
                // from a SetFactory stored in the image field.
                return new PermissionRequestResultDispatcher((Set) this.promoLoggerProvider.get(), (Set) ((SetFactory) this.imageManagerProvider).get());
            case 10:
                {
                    Context context = (Context) this.promoLoggerProvider.get();
                    // The resolved Context is not passed to the result; only the stored factory
                    // and the constant reach ConnectionPoolApp.
                    return new ConnectionPoolApp((QrCodeHandler_Factory) this.imageManagerProvider, 21);
                }
            // Any classId outside 0 to 10, negative values included, lands here.
            default:
                {
                    SmartCameraViewfinderController viewfinderController = (SmartCameraViewfinderController) ((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) this.imageManagerProvider).get();
                    TrackingResultsView trackingResultsView = (TrackingResultsView) this.promoLoggerProvider.get();
                    // Each TextModeFacadeFunction wraps a method on an already resolved object,
                    // getFrameRect on the viewfinder controller and getViewMatrix on the tracking
                    // view, so the selector can call them later and read current values.
                    return new AutomaticNodeSelectorV2(new TextModeFacadeFunction(0, viewfinderController,
                            SmartCameraViewfinderController.class, "getFrameRect",
                            "getFrameRect()Landroid/graphics/RectF;", 0, 6),
                            new TextModeFacadeFunction(0, trackingResultsView, TrackingResultsView.class, "getViewMatrix",
                            "getViewMatrix()Landroid/graphics/Matrix;", 0, 7));
                }
        }
    }
}
