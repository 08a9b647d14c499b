/*
 * Builds one of many unrelated objects on demand, choosing which by an integer fixed at
 * construction. Each instance holds that integer and a single dependency object. get() switches on
 * the integer, casts the dependency to the type that branch expects, and either returns what the
 * dependency yields or passes it into a new object. Cases 24 and 25 go further and assemble whole
 * component objects, wiring several providers read from fields of another object. Both fields are
 * final, so one instance takes the same branch on every call, and a dependency of the wrong type
 * fails with a ClassCastException only when get() runs.
 */
package com.yandex.pay.features.fintechsdk;

import android.app.Activity;
import android.content.Context;

import androidx.pdf.content.SelectionBoundary;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.div.imageloader.DefaultDivImageLoader;
import com.yandex.fintechsdk.core.network.impl.api.environment.DefaultEnvironment;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.links.DeeplinkHandler_Factory;
import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.passport.data.network.GetUserInfoRequest_Factory;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.core.analytics.identifiers.providers.GoogleIdentifierProvider;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.pay.YPayNetwork_Factory;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.headers.DeviceHeadersProviderImpl;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.feature.bdui.api.model.PaymentUrl;
import com.yandex.pay.feature.bdui.impl.internal.data.metrica.BduiMetricaImpl;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider;
import com.yandex.pay.feature.nfc.impl.internal.di.DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolverImpl;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2_Factory;
import com.yandex.smartcam.screen.SmartCameraScreenPreferences;
import com.yandex.smartcam.screen.favorites.FavoritesIsNewController;
import com.yandex.smartcam.screen.menu.MenuModeChangeObserver;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.camera.di.TrackerModule_ProvideTrackerConfigFactory$InstanceHolder;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;
import com.yandex.smartcamera.search2.analytics.SearchV2Rtm;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$CameraComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$CameraComponentImpl;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$TrackerComponentImpl;
import com.yandex.smartcamera.search2.freeze.BitmapCropper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import flex.network.cache.model.Headers;

import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.yandex.NetworkInterceptorsBarrier;

import ru.yandex.mt.camera.CameraManagerFactoryAdapter;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.controllers.ShareTextController;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider;
import ru.yandex.mt.translate.ocr.OcrLoggerImpl;
import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateCameraLiteComponent;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Implements Dagger's Factory, so it can be handed wherever such a factory is expected, including
 * into another instance of itself in case 18. Ids 0 through 26 have explicit cases; any other
 * value, negative or above 26, falls to the default branch.
 */
public final class SyncedCardManager_Factory implements Factory {
    /**
     * Chooses the branch in get(); it is set once and read on every call, with no range check at
     * construction.
     */
    public final int classId;
    /**
     * Despite its name, this holds whatever dependency the chosen branch needs, such as a factory,
     * a component provider or a CityRequestRunner. Its runtime type must match the cast in the
     * branch for classId, or get() throws ClassCastException.
     */
    public final Object addSyncedCardUseCaseProvider;

    /**
     * The first argument is not stored; the Factory becomes the dependency, so obj has no effect
     * on what get() returns.
     */
    public SyncedCardManager_Factory(Object obj, Factory factory, int i) {
        this.classId = i;
        this.addSyncedCardUseCaseProvider = factory;
    }

    /**
     * Stores obj itself as the dependency, with no type check until get() casts it.
     */
    public SyncedCardManager_Factory(Object obj, int i) {
        this.classId = i;
        this.addSyncedCardUseCaseProvider = obj;
    }

    /**
     * Each call runs the branch again, so every branch that constructs an object yields a new one
     * per call unless the caller caches the result, for example with DoubleCheck.
     */
    @Override
    public final Object get() {
        // Declared before the switch because all cases share one scope; only case 15 assigns and
        // returns it.
        DefaultEnvironment defaultEnvironment;
        switch (this.classId) {
            case 0:
                AddSyncedCardUseCase_Factory addSyncedCardUseCase_Factory = (AddSyncedCardUseCase_Factory) this.addSyncedCardUseCaseProvider;
                // The use-case factory's product is requested and discarded; the SyncedCardManager
                // is built with no arguments.
                addSyncedCardUseCase_Factory.get();
                return new SyncedCardManager();
            case 1:
                // Cases 1, 7 and 10 all use RumReporterImpl_Factory, and cases 2 and 8 use
                // SlothUiController_Factory, yet they cast the result to different types. The
                // dependency passed in for each id must therefore actually produce the type named
                // in that case's cast.
                return (GoogleIdentifierProvider) ((RumReporterImpl_Factory) this.addSyncedCardUseCaseProvider).get();
            case 2:
                return (YPayNetwork) ((SlothUiController_Factory) this.addSyncedCardUseCaseProvider).get();
            case 3:
                return (DeviceHeadersProviderImpl) ((DeeplinkHandler_Factory) this.addSyncedCardUseCaseProvider).get();
            case 4:
                return (MobilePaymentApiImpl) ((BleGattConnectionsManager_Factory) this.addSyncedCardUseCaseProvider).get();
            case 5:
                return (TrustApiImpl) ((UrlRestorer_Factory) this.addSyncedCardUseCaseProvider).get();
            case 6:
                return (YPayApiImpl) ((YPayApiImpl_Factory) this.addSyncedCardUseCaseProvider).get();
            case 7:
                return (BaseRequestsLogger) ((RumReporterImpl_Factory) this.addSyncedCardUseCaseProvider).get();
            case 8:
                return (YPayNetwork) ((SlothUiController_Factory) this.addSyncedCardUseCaseProvider).get();
            case 9:
                return (YPayNetwork) ((YPayNetwork_Factory) this.addSyncedCardUseCaseProvider).get();
            case 10:
                ((RumReporterImpl_Factory) this.addSyncedCardUseCaseProvider).get();
                // As in case 0, the dependency's result is fetched and dropped before a fixed
                // object is built with the literal argument 2.
                return new NetworkInterceptorsBarrier(2);
            case 11:
                return (RemoteConfigImpl) ((GetUserInfoRequest_Factory) this.addSyncedCardUseCaseProvider).get();
            case 12:
                return (NavigationResolverImpl) ((UrlRestorer_Factory) this.addSyncedCardUseCaseProvider).get();
            case 13:
                DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider routerProvider = (DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.addSyncedCardUseCaseProvider;
                // The result is unused; the new BduiMetricaImpl takes no input from the provider.
                routerProvider.get();
                return new BduiMetricaImpl();
            case 14:
                DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider paymentUrlProvider = (DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.addSyncedCardUseCaseProvider;
                // Cases 13, 14 and 15 cast to the same provider class but treat its result in turn
                // as ignored, as a PaymentUrl and as an Environment, so each id needs a provider
                // instance yielding the matching type.
                PaymentUrl paymentUrl = (PaymentUrl) paymentUrlProvider.get();
                return new BridgeInterceptor(paymentUrl, 3);
            case 15:
                DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider environmentProvider = (DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) this.addSyncedCardUseCaseProvider;
                // ordinal() is the declaration position of the Environment constant, so the
                // mapping follows the order of that enum: positions 0 and 1 both give DEV, and
                // position 2 gives PROD. For example, the third declared constant yields PROD, and
                // reordering the enum would change the result without any compile error.
                int ordinal = ((Environment) environmentProvider.get()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Unknown environment
                            bl0$$ExternalSyntheticLambda0.m();
                            defaultEnvironment = null;
                        } else {
                            defaultEnvironment = DefaultEnvironment.PROD;
                        }
                    } else {
                        defaultEnvironment = DefaultEnvironment.DEV;
                    }
                } else {
                    defaultEnvironment = DefaultEnvironment.DEV;
                }
                return defaultEnvironment;
            case 16:
                DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider metricaProvider = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider) this.addSyncedCardUseCaseProvider;
                Metrica metrica = (Metrica) metricaProvider.get();
                return new NfcController(metrica);
            case 17:
                // The provider class used for Metrica in case 16 serves here as a Context source,
                // so the instance passed for id 17 must yield a Context.
                DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider contextProvider = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider) this.addSyncedCardUseCaseProvider;
                Context context = (Context) contextProvider.get();
                return new SelectionBoundary(context, 24);
            case 18:
                SyncedCardManager_Factory syncedCardManager_Factory = (SyncedCardManager_Factory) this.addSyncedCardUseCaseProvider;
                // The stored object is another instance of this same class. It is passed as is,
                // without calling its get(), so no nested branch runs here.
                return new DefaultDivImageLoader(syncedCardManager_Factory);
            case 19:
                CityRequestRunner cityRequestRunner = (CityRequestRunner) this.addSyncedCardUseCaseProvider;
                // Unlike the other cases, the dependency is not queried directly; the provider is
                // read from its mCityRequestExecutorProvider field and that provider's result is
                // cast.
                return (ImageManagerImpl) cityRequestRunner.mCityRequestExecutorProvider.get();
            case 20:
                CameraControlsViewHolderV2_Factory cameraControlsViewHolderV2_Factory = (CameraControlsViewHolderV2_Factory) this.addSyncedCardUseCaseProvider;
                SmartCameraScreenPreferences smartCameraScreenPreferences = (SmartCameraScreenPreferences) cameraControlsViewHolderV2_Factory.get();
                return new FavoritesIsNewController(smartCameraScreenPreferences);
            case 21:
                CameraFeature_Factory cameraFeature_Factory = (CameraFeature_Factory) this.addSyncedCardUseCaseProvider;
                PromoViewControllerImpl promoViewControllerImpl = (PromoViewControllerImpl) cameraFeature_Factory.get();
                return new MenuModeChangeObserver(promoViewControllerImpl, 1);
            case 22:
                AddSyncedCardUseCase_Factory useCaseFactory = (AddSyncedCardUseCase_Factory) this.addSyncedCardUseCaseProvider;
                // The factory object itself is handed over, not its product; get() is not called
                // on it here.
                return new CameraManagerFactoryAdapter(useCaseFactory, 1);
            case 23:
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider logsProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) this.addSyncedCardUseCaseProvider;
                LogsProviderImpl logsProviderImpl = (LogsProviderImpl) logsProvider.get();
                return new SearchV2Rtm(logsProviderImpl);
            case 24:
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1 fpsLoggerProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) this.addSyncedCardUseCaseProvider;
                // Dependencies come from fields of the factory's component.
                Yatagan$TranslateCameraLiteComponent handler = ((DaggerSearchV2ModeComponent$CameraComponentFactory) fpsLoggerProvider.get()).searchV2ModeComponentImpl;
                // Each get() builds a fresh component, so its DoubleCheck-wrapped providers cache
                // one instance per component, not one per factory.
                DaggerSearchV2ModeComponent$CameraComponentImpl cameraComponent = new DaggerSearchV2ModeComponent$CameraComponentImpl();
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider cameraLogsProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) handler.mWordInflectionReporterInstance;
                // DoubleCheck.provider creates the value on the first get() and returns that same
                // instance afterwards, guarding the first creation across threads.
                cameraComponent.cameraFeatureProvider = DoubleCheck.provider(new CameraFeature_Factory(cameraLogsProvider, 0));
                Provider sharedPreferencesProvider = (Provider) handler.mSharedPreferencesInstance;
                Provider activityProvider = (Provider) handler.mActivity;
                // The shared-preferences and activity providers come from fields of the handler
                // and are cast to Provider at wiring time, so a field of another type fails here
                // rather than when the camera listener is first requested.
                cameraComponent.cameraListenerProvider = DoubleCheck.provider(new CameraListener_Factory(sharedPreferencesProvider, activityProvider, 0));
                return cameraComponent;
            case 25:
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1 headersProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$1) this.addSyncedCardUseCaseProvider;
                // The component is reached through the keyValues field of a Headers result, cast
                // to Yatagan$TranslateCameraLiteComponent; every dependency wired below is one of
                // its fields.
                Yatagan$TranslateCameraLiteComponent keyValues = (Yatagan$TranslateCameraLiteComponent) ((Headers) headersProvider.get()).keyValues;
                DaggerSearchV2ModeComponent$TrackerComponentImpl trackerComponent = new DaggerSearchV2ModeComponent$TrackerComponentImpl();
                InstanceFactory instanceFactory = (InstanceFactory) keyValues.mLifecycle;
                InstanceFactory instanceFactory2 = (InstanceFactory) keyValues.mCameraImageConverterInstance;
                // Assigned first because it is read back as provider8 when trackerFeatureProvider
                // is built at the end.
                trackerComponent.provideTrackerImageConverterProvider = DoubleCheck.provider(new CameraListener_Factory(instanceFactory, instanceFactory2, 9));
                Provider provider = (Provider) keyValues.mNativeLibManager;
                trackerComponent.provideTrackerInterfaceProvider = DoubleCheck.provider(new QrCodeHandler_Factory(provider, 2));
                // This and the interface provider must be assigned before provider3 and provider4
                // read them. Moving these assignments lower would hand QrActivityRenderer_Factory
                // whatever the fields held before.
                trackerComponent.provideTrackerConfigProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerConfigFactory$InstanceHolder.INSTANCE);
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider wordInflectionReporterProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) keyValues.mWordInflectionReporterInstance;
                // Not stored on the component; provider2 only feeds provider6.
                Provider provider2 = DoubleCheck.provider(new QrCodeHandler_Factory(wordInflectionReporterProvider, 1));
                Provider provider3 = trackerComponent.provideTrackerInterfaceProvider;
                Provider provider4 = trackerComponent.provideTrackerConfigProvider;
                Provider provider5 = (Provider) keyValues.mViewProvider;
                BitmapCropper_Factory bitmapCropper_Factory = (BitmapCropper_Factory) keyValues.mUserAgentProvider;
                // The interface, config, provider2, view provider and cropper feed provider6,
                // which feeds the Navigator_Factory behind provider7, which together with the
                // image converter feeds trackerFeatureProvider. Each link is wrapped so it is
                // built once per component.
                Provider provider6 = DoubleCheck.provider(new QrActivityRenderer_Factory(provider3, provider4, provider2, provider5, bitmapCropper_Factory, 18));
                InstanceFactory instanceFactory3 = (InstanceFactory) keyValues.mRealtimeOcrButton;
                DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider translateThemeProvider = (DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) keyValues.mTranslateThemeProviderInstance;
                Provider provider7 = DoubleCheck.provider(new Navigator_Factory(provider6, instanceFactory3, translateThemeProvider, 9));
                Provider provider8 = trackerComponent.provideTrackerImageConverterProvider;
                // The intermediate providers provider2, provider6 and provider7 are kept only as
                // locals here and reach the component through trackerFeatureProvider.
                trackerComponent.trackerFeatureProvider = DoubleCheck.provider(new CameraListener_Factory(provider8, provider7, 10));
                return trackerComponent;
            case 26:
                DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider wordExamplesProvider = (DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider) this.addSyncedCardUseCaseProvider;
                UnifiedLogger unifiedLogger = (UnifiedLogger) wordExamplesProvider.get();
                return new OcrLoggerImpl(unifiedLogger);
            // This branch catches every id not listed, such as 27 or -1, so the dependency must
            // then be this exact activity provider class or the cast fails.
            default:
                DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider provideActivityProvider = (DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.addSyncedCardUseCaseProvider;
                Activity activity = (Activity) provideActivityProvider.get();
                return new ShareTextController(activity);
        }
    }
}
